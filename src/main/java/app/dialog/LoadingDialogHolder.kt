/*
 * Keeps at most one loading dialog in a shared field. toggleLoading closes the current dialog if
 * there is one, and otherwise builds and shows a new one with the given message; dismiss closes it
 * unconditionally.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.day.walker.R

object LoadingDialogHolder {
    @JvmField
    var dialog: Dialog? = null

    @JvmStatic
    @SuppressLint("InflateParams")
    fun toggleLoading(activity: Context?, msg: String?) {
        // A second call closes the dialog instead of replacing its message, so show and hide calls
        // must alternate.
        if (null != dialog) {
            dialog?.dismiss()
            dialog = null
            return
        }

        try {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading1, null)

            val layout = view.findViewById<View>(R.id.dialog_loading_view) as LinearLayout

            val tipTextView = view.findViewById<View>(R.id.tipTextView) as TextView

            tipTextView.text = msg

            // A null context throws here or at inflation; the catch then leaves dialog null and
            // shows nothing.
            val loadingDialog = Dialog(activity!!, R.style.MyDialogStyle)
            loadingDialog.setCancelable(true)
            // Back can cancel the dialog, but taps outside it cannot.
            loadingDialog.setCanceledOnTouchOutside(false)
            // -1 is MATCH_PARENT for both width and height.
            loadingDialog.setContentView(layout, LinearLayout.LayoutParams(-1, -1))//设置布局
            val window: Window? = loadingDialog.window

            val lp: WindowManager.LayoutParams? = window?.attributes

            lp?.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度

            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

            window?.setGravity(Gravity.CENTER)

            // Reassigning the attributes applies the width and height changed above.
            window?.attributes = lp

            window?.setWindowAnimations(R.style.PopWindowAnimStyle) //设置弹窗进入退出动画

            loadingDialog.show()

            // Stored only after show succeeds, so a failed attempt leaves no dialog to toggle off.
            this.dialog = loadingDialog
        } catch (e: Exception) {
            // a loading dialog that cannot be shown is simply skipped
        }
    }

    /** Closes the loading dialog if one is showing. */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
