/*
 * Builds and shows the close-feed dialog, which has seven reason entries and a suggestion entry.
 * The suggestion entry can open a second, bottom-anchored dialog with a text field. Each dialog
 * inflates its layout, wires click listeners to the inflated views, sets its content view, resizes
 * its window, and only then shows. In the suggestion dialog, a KeyboardVisibilityListener on the
 * view tree calls back into applyBottomMargin to lift the tip text above the soft keyboard. The
 * character counter writes to that same tip view.
 */
package app.logging3

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.actions.DialogClickListener
import app.handlers.ActionClickListener
import app.handlers.ClickListener
import app.handlers.SwitchClickListener
import app.handlers.SwitchClickListener2
import app.handlers.ViewClickListener
import app.handlers.ViewClickListener2
import com.day.walker.R
import com.ralterix.android.tools.base.DialogDismissClickListener
import com.ralterix.android.tools.base.DialogDismissClickListener as SuggestionClickListener

object FeedbackDialogs {

    fun showFeedbackDialog(activity: Activity, onClose: () -> Unit) {

        // The suggestion dialog is built fresh on each call. It is only passed as a function
        // reference to the suggestion entry's listener, so it runs only when that listener invokes
        // it.
        fun gotoSuggestion() {
            // A single wrapper around onClose is shared by the close-icon and submit listeners.
            val callback = ErrorWrapper(onClose)
            val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
            // With a null parent, the root's layout_* attributes from XML are not applied, so the
            // window attributes set below decide the dialog size.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_other_suggestion, null)
            val vClose = view.findViewById<View>(R.id.iv_close)
            val vSubmit = view.findViewById<View>(R.id.tv_submit)
            val vEt = view.findViewById<EditText>(R.id.et)
            val vTipsTv = view.findViewById<TextView>(R.id.tv_tip)

            vClose.setOnClickListener(
                DismissClickListener(
                    dialog,
                    view,
                    callback,
                )
            )
            vSubmit.setOnClickListener(
                DialogClickListener(
                    2,
                    dialog,
                    callback,
                    view,
                )
            )
            // The counter and the keyboard listener both act on vTipsTv. One sets its text and the
            // other sets its bottom margin.
            vEt.addTextChangedListener(CharCounterWatcher(vTipsTv))

            // The window attributes are changed after setContentView and before show, so the
            // dialog opens full width, with wrapped height, at the bottom of the screen.
            dialog.setContentView(view)
            val dialogWindow = dialog.window
            // The window is nullable. When it is null, the dialog keeps its style's default size
            // and placement.
            if (dialogWindow != null) {
                val lp = dialogWindow.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT // Width
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT // Height
                lp.gravity = Gravity.BOTTOM
                dialogWindow.attributes = lp
            }

            // The listener is attached to the inflated root, so it runs on every layout pass of
            // this dialog, including the resize caused by the soft keyboard.
            val listener = KeyboardVisibilityListener(vTipsTv, view)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)

            // Both touching outside and pressing back cancel the dialog.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }


        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        val vTv1 = view.findViewById<TextView>(R.id.tv1)
        val vTv2 = view.findViewById<TextView>(R.id.tv2)
        val vTv3 = view.findViewById<TextView>(R.id.tv3)
        val vTv4 = view.findViewById<TextView>(R.id.tv4)
        val vTv5 = view.findViewById<TextView>(R.id.tv5)
        val vTv6 = view.findViewById<TextView>(R.id.tv6)
        val vTv7 = view.findViewById<TextView>(R.id.tv7)
        val vSuggestion = view.findViewById<TextView>(R.id.tv_suggestion)

        // Only vTv1 gets onClose directly. vTv2 to vTv7 each get a listener built from a number
        // and vTv1.
        vTv1.setOnClickListener(
            DialogDismissClickListener(
                2,
                dialog,
                onClose,
            )
        )
        vTv2.setOnClickListener(
            SwitchClickListener(
                4,
                vTv1,
            )
        )
        vTv3.setOnClickListener(
            ViewClickListener2(
                vTv1,
                2,
            )
        )
        vTv4.setOnClickListener(
            ClickListener(
                5,
                vTv1,
            )
        )
        vTv5.setOnClickListener(
            SwitchClickListener2(
                6,
                vTv1,
            )
        )
        vTv6.setOnClickListener(
            ActionClickListener(
                5,
                vTv1,
            )
        )
        vTv7.setOnClickListener(
            ViewClickListener(
                7,
                vTv1,
            )
        )
        // Uses the same listener class as vTv1 under an alias, but passes gotoSuggestion in place
        // of onClose.
        vSuggestion.setOnClickListener(
            SuggestionClickListener(
                1,
                dialog,
                ::gotoSuggestion,
            )
        )

        dialog.setContentView(view)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
            // No gravity is set here, unlike the suggestion dialog, so the style decides where
            // this dialog sits.
            dialogWindow.attributes = lp
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

    }
    
    /**
     * The tip view's layout params must be RelativeLayout.LayoutParams, or the cast throws
     * ClassCastException. When the keyboard is visible, the bottom margin becomes height (for
     * example 800 px); otherwise it becomes 0. Reassigning layoutParams requests a new layout,
     * which fires the global layout listener again.
     */
    fun applyBottomMargin(keyboardVisible: Boolean, view: TextView, height: Int) {
        if (keyboardVisible) {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = height // 设置底部边距
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0 // 设置底部边距
            view.layoutParams = layoutParams
        }
    }
}
