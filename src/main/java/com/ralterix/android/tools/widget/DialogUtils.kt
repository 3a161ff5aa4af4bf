/*
 * Builds and shows three kinds of Dialog from layouts: a transparent, undimmed tips dialog pinned
 * to the top, a wheel picker that reports the chosen index on confirm, and a text result dialog.
 * Each builder inflates its layout, wires buttons found by id, sets the content view, shows the
 * dialog and returns it so the caller can dismiss it later. The picker and result dialogs stretch
 * their window to full size from an on-show listener.
 */
package com.ralterix.android.tools.widget

import adapter.StringWheelAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.tools.common.DisplayHelper
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor
import com.wx.wheelview.widget.WheelView
import kotlin.jvm.internal.Ref

object DialogUtils {

    /**
     * 窗口宽高铺满
     */
    private fun onPickDialogShow(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Called by the wheel listener in showPickDialog; only the index is kept, in the shared ref
     * that the confirm button reads.
     */
    private fun storeWheelSelection(selection: Ref.IntRef, index: Int, value: String) {
        selection.element = index
    }

    /**
     * 窗口宽高铺满
     */
    fun onSaccadeResultDialogShow(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showPermissionTipsDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_permission_emote_tips, null)
        // A transparent background with zero dim leaves only the inflated layout visible over the
        // screen behind it.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, com.ralterix.android.tools.base.R.color.transparent))
        )
        dialog.window?.setDimAmount(0.0f)
        dialog.setContentView(contentView)
        dialog.show()
        // Attributes are changed after show() and written back through the window so the top
        // gravity, width and animation are applied; for a screen width of 1080 the window becomes
        // 1020 wide.
        val attributes = dialog.window?.attributes
        attributes?.gravity = Gravity.TOP
        attributes?.width = DisplayHelper.getScreenWidth(context) - 60
        attributes?.windowAnimations = com.ralterix.android.tools.base.R.style.MyDialogAnimationCenter
        dialog.window?.attributes = attributes
        return dialog
    }

    /**
     * 显示选择dialog
     */
    fun showPickDialog(
            context: Context,
            list: ArrayList<String>,
            selectedIndex: Int = 0,
            callback: (idx: Int) -> Unit
    ): Dialog {
        // The ref lets the click and wheel lambdas share one mutable index; starting it at
        // selectedIndex means confirming without scrolling returns that index, so selectedIndex 2
        // gives callback(2).
        val selection = Ref.IntRef().also {
            it.element = selectedIndex
        }
        val dialog = Dialog(context, R.style.DialogStyle)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pick, null)
        contentView.findViewById<View>(R.id.must_cancel_any)?.clickDelay {
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.must_confirm_any)?.clickDelay {
            // The callback runs before dismiss, with the last index stored by the wheel listener.
            callback(selection.element)
            dialog.dismiss()
        }
        contentView.findViewById<WheelView<String>>(R.id.must_wheel_view)?.let { view: WheelView<String> ->
            view.setWheelAdapter(StringWheelAdapter(context))
            view.setWheelData(list)
            view.setSelection(selectedIndex)
            view.setLoop(true)
            val style = WheelView.i_2().also {
                it.d = 15
                it.b = "#4D333333".toColor()
                it.e = 18
                it.c = "#333333".toColor()
                it.a = "#F0F0F0".toColor()
            }
            view.setSkin(WheelView.h.Holo)
            view.setStyle(style)
            view.setOnWheelItemSelectedListener { index, value ->
                storeWheelSelection(selection, index, value)
            }
        }
        dialog.setContentView(contentView)
        // The full-size layout is applied once the dialog is showing, through onPickDialogShow.
        dialog.setOnShowListener { onPickDialogShow(dialog, it) }
        // Not cancelable, so back press and outside taps do nothing; only the two buttons close
        // it.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示扫视结果dialog
     */
    fun showSaccadeResultDialog(
            context: Context,
            content: String
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_saccade_result, null)
        contentView.findViewById<View>(R.id.must_cancel_any)?.clickDelay {
            dialog.dismiss()
        }
        // An empty content string shows a fixed placeholder instead of a blank text view.
        contentView.findViewById<TextView>(R.id.must_content_tv)?.let { view: TextView ->
            view.text = content.ifEmpty { "无" }
        }
        dialog.setContentView(contentView)
        // Same full-size window step as the picker, but this dialog stays cancelable.
        dialog.setOnShowListener { onSaccadeResultDialogShow(dialog, it) }
        dialog.show()
        return dialog
    }
}
