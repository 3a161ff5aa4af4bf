/*
 * Helpers shared by the tools pages; the click guard's timestamp is the only state they keep. The
 * permission dialogs are built, filled and shown here and then returned so the caller can dismiss
 * them. Both are non-cancelable, so only the caller or a button closes them. The click helpers all
 * dismiss the dialog before running the callback.
 */
package com.ralterix.android.tools.base

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers shared by the tools pages: device facts, a guard against repeated clicks, and the
 * permission dialogs with their button handlers.
 */
object CommonUtil {

    private const val FAST_CLICK_INTERVAL_MS = 1000L

    /**
     * Shared by every caller in the process, so one accepted click anywhere blocks clicks
     * everywhere for a second.
     */
    private var lastClickTime = 0L

    /** The device's preferred ABI, e.g. "arm64-v8a". */
    @JvmStatic
    fun getCPUAbi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    /** When the system was last started, as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getSystemStartupTime(): String {
        // Wall clock minus the time since boot, e.g. now 10:00:00 with 3 600 000 ms elapsed gives
        // 09:00:00, formatted in the default time zone.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(bootTime))
    }

    /**
     * True when a click may go ahead: at least a second has passed since the last click that went
     * ahead. Rapid taps get false.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 5 000, 5 400 and 6 100 ms elapsed return true, false, true. The
        // rejected click does not move lastClickTime, so the gap still counts from 5 000. The 0
        // check lets the very first click through.
        if (lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return false
        }
        lastClickTime = now
        return true
    }

    /**
     * Shows at the top of the screen why a permission is asked for while the system asks for it;
     * the caller dismisses the returned dialog once the request ends.
     */
    @JvmStatic
    fun showPermissionTipsDialog(activity: Activity, type: PermissionTypeEnum): Dialog {
        val dialog = Dialog(activity, R.style.BaseDialogTheme)
        dialog.setContentView(R.layout.dialog_permission_tips)
        // A when used as a value must cover every case, so each PermissionTypeEnum value needs a
        // pair here.
        val (name, description) = when (type) {
            PermissionTypeEnum.PHONE_STATUS ->
                "电话权限" to "用于读取本机的流量使用情况，统计每日使用的流量"
            PermissionTypeEnum.LOCATION ->
                "位置权限" to "用于获取当前连接的WiFi名称及网络信息"
        }
        dialog.findViewById<TextView>(R.id.tv_permission_name)?.text = name
        dialog.findViewById<TextView>(R.id.tv_permission_description)?.text = description
        // Pinned to the top at full width, with nothing behind it dimmed.
        dialog.window?.let { window ->
            window.setGravity(Gravity.TOP)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Back presses and outside taps do not close it; the caller must dismiss it when the
        // request ends.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Tells that a permission was denied for good and can only be granted in the app's settings;
     * confirm runs onConfirm (open the settings), the other button onCancel, each after dismissing.
     */
    @JvmStatic
    fun showStateNeverDialog(activity: Activity, onConfirm: () -> Unit, onCancel: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.BaseDialogTheme)
        dialog.setContentView(R.layout.dialog_state_never)
        // The buttons take different callbacks; if a button is not found, it simply gets no
        // listener.
        dialog.findViewById<View>(R.id.tv_confirm)?.setOnClickListener(DialogContinueClickListener(onConfirm, dialog))
        dialog.findViewById<View>(R.id.tv_denied)?.setOnClickListener { onDismissClick(onCancel, dialog, it) }
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /** Dismisses dialog, then runs callback: the confirm button of a tools dialog. */
    @JvmStatic
    fun onContinueClick(callback: () -> Unit, dialog: Dialog, view: View) {
        // Dismissing first means the callback already sees the dialog closed.
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog, then runs callback: the cancel button of a tools dialog. */
    @JvmStatic
    fun onDismissClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog, then runs callback. */
    @JvmStatic
    fun onActionClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog, then runs callback. */
    @JvmStatic
    fun onDialogActionClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog, then runs callback. */
    @JvmStatic
    fun onDialogButtonClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog, then runs callback. */
    @JvmStatic
    fun onDialogClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback.invoke()
    }

    /** Dismisses dialog. */
    @JvmStatic
    fun onDialogClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
