/*
 * Builds a two-button confirmation dialog that cannot be cancelled. The two public entry points
 * differ only in which text and listener go to the left and right button views, and both hand off
 * to showDialog. Each button closes the dialog and then calls its listener, and the dialog is
 * shown only while the activity is not finishing.
 */
package app.speedtest

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.day.walker.R
import com.ralterix.android.tools.common.clickDelay

/**
 * A message with two buttons. Either button closes the dialog first and then tells its listener;
 * the dialog cannot be closed any other way.
 */
object ConfirmDialog {

    /** Told when its button is tapped. */
    interface OnClickListener {
        fun onClick()
    }

    /**
     * Asks to confirm message with the cancel button on the left and the confirm button on the
     * right.
     */
    fun show(
        activity: Activity,
        message: String,
        cancelText: String,
        confirmText: String,
        onCancel: OnClickListener,
        onConfirm: OnClickListener
    ) {
        showDialog(activity, message, cancelText, confirmText, onCancel, onConfirm)
    }

    /**
     * Asks to confirm a step that cannot be undone: the confirm button comes first, on the left,
     * and the cancel button on the right.
     */
    fun showConfirm(
        activity: Activity,
        message: String,
        confirmText: String,
        cancelText: String,
        onConfirm: OnClickListener,
        onCancel: OnClickListener
    ) {
        // The confirm text and listener go into the left slot, so the view with id tv_cancel shows
        // the confirm text in this variant.
        showDialog(activity, message, confirmText, cancelText, onConfirm, onCancel)
    }

    private fun showDialog(
        activity: Activity,
        message: String,
        leftText: String,
        rightText: String,
        onLeft: OnClickListener,
        onRight: OnClickListener
    ) {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // dialog's window sizes it after setContentView.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_hand2_confirm, null)
        view.findViewById<TextView>(R.id.tv_content).text = message
        val leftButton = view.findViewById<TextView>(R.id.tv_cancel)
        val rightButton = view.findViewById<TextView>(R.id.tv_confirm)
        leftButton.text = leftText
        rightButton.text = rightText
        // Each button closes the dialog before its listener runs, so a listener that opens another
        // dialog does not open it under this one; both buttons pass the same 2000 ms argument to
        // clickDelay.
        leftButton.clickDelay(2000L) {
            dialog.dismiss()
            onLeft.onClick()
        }
        rightButton.clickDelay(2000L) {
            dialog.dismiss()
            onRight.onClick()
        }
        dialog.setContentView(view)
        // With back and outside touches both blocked, the user can close the dialog only with a
        // button, and each button calls exactly one listener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A finishing activity has no window left to show the dialog on.
        if (!activity.isFinishing) {
            // When this is skipped, neither listener is ever called, so a caller waiting on either
            // gets no answer.
            dialog.show()
        }
    }
}
