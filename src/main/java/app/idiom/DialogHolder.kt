/*
 * Shows one app-wide loading dialog. showLoading inflates a layout holding a looping Lottie
 * animation and a message, then puts it in a dialog that can be cancelled but ignores touches
 * outside it. It stores the dialog in the shared dialog field, and while that field is non-null
 * every later call returns at once. Any exception during setup is swallowed and leaves the field
 * null.
 */
package app.idiom

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.day.walker.R

object DialogHolder {
    /**
     * This is non-null once a dialog has been shown; showLoading checks it first and does nothing
     * while it is set.
     */
    var dialog: Dialog? = null

    fun showLoading(activity: FragmentActivity?, msg: String) {
        if (dialog != null) {
            return
        }

        try {
            // A null activity fails here; the catch swallows it and dialog stays null.
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dialog_loading2, null)
            val dialogView = view.findViewById<LinearLayout>(R.id.dialog_loading_view)
            val messageTextView = view.findViewById<TextView>(R.id.tipTextView)
            val turn = view.findViewById<LottieAnimationView>(R.id.iv_turn)

            turn.setAnimation("loading1.json")
            turn.setRepeatCount(ValueAnimator.INFINITE)
            turn.setRenderMode(RenderMode.AUTOMATIC)
            turn.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            turn.playAnimation()

            messageTextView.text = msg

            // The dialog is built only after the views are set up, so a failed inflate or view
            // lookup throws before any dialog exists.
            val dialog = Dialog(activity!!, R.style.MyLoadingDialogStyle)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(
                dialogView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            val window = dialog.window
            val layoutParams = window?.attributes
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setGravity(Gravity.CENTER)
            window?.attributes = layoutParams
            window?.setWindowAnimations(R.style.PopWindowAnimStyle)
            dialog.show()
            this.dialog = dialog
        } catch (e: Exception) {
        }
    }
}
