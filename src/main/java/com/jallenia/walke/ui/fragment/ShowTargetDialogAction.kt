/*
 * Builds and shows a dialog for changing the fragment's target step count. A shared IntRef starts
 * at the fragment's targetSteps and goes to the minus, plus and confirm listeners, so all three
 * read and change the same working value. This method sets the label and button icons from it
 * once. The dialog is shown only while the host activity is not finishing.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.ClickUtils
import app.handlers.DialogDismissLambda
import app.handlers.DialogShowListener
import app.ui.actions.StepClockinConfirmClickListener
import app.ui.actions.StepClockinIncreaseClickListener
import app.ui.actions.StepCounterClickAction
import com.day.walker.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ShowTargetDialogAction(private val fragment: StepClockinFragment) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        val dialog = Dialog(fragment.requireContext(), R.style.RemoveRedDialog)
        val inflate =
            LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_change_target, null)
        val tvTarget = inflate.findViewById<TextView>(R.id.must_target_tv)
        val ivReduce = inflate.findViewById<ImageView>(R.id.must_reduce_iv)
        val ivPlus = inflate.findViewById<ImageView>(R.id.must_plus_iv)
        val llOkAny = inflate.findViewById<View>(R.id.must_ok_any)
        val llCloseAny = inflate.findViewById<View>(R.id.must_close_any)
        // 当前目标步数，由加减按钮和确认按钮共同修改和读取
        val currentTarget = Ref.IntRef()
        currentTarget.element = fragment.targetSteps
        tvTarget?.text = "${currentTarget.element}步"
        // A button is drawn gray when the value already sits at its bound, e.g. with minSteps 1000
        // and a target of 1000 the minus icon is gray and plus stays normal.
        ivReduce?.setImageResource(if (currentTarget.element <= fragment.minSteps) R.drawable.ic_step_clockin_reduce_gray else R.drawable.ic_step_clockin_reduce)
        ivPlus?.setImageResource(if (currentTarget.element >= fragment.maxSteps) R.drawable.ic_step_clockin_plus_gray else R.drawable.ic_step_clockin_plus)
        // findViewById results are nullable here, so a listener is attached only when its view was
        // found; the minus and plus listeners also receive the other button and the label.
        if (ivReduce != null) {
            ClickUtils.clickDelay(ivReduce, 0L, StepCounterClickAction(currentTarget, fragment, ivPlus, tvTarget, ivReduce))
        }
        if (ivPlus != null) {
            ClickUtils.clickDelay(ivPlus, 0L, StepClockinIncreaseClickListener(currentTarget, fragment, ivReduce, tvTarget, ivPlus))
        }
        dialog.let { d->
            if (llCloseAny != null) {
                // Close and confirm use a 2000 ms delay in ClickUtils.clickDelay, while the step
                // buttons use 0.
                ClickUtils.clickDelay(llCloseAny, 2000L, DialogDismissLambda(d, 1))
            }
            if (llOkAny != null) {
                ClickUtils.clickDelay(llOkAny, 2000L, StepClockinConfirmClickListener(fragment, currentTarget, d))
            }
        }
        dialog.setContentView(inflate)
        dialog.setOnShowListener ( DialogShowListener(dialog, 2) )
        dialog.setCanceledOnTouchOutside(false)
        // Neither back nor a touch outside closes the dialog, which leaves the close and confirm
        // views to end it.
        dialog.setCancelable(false)
        if (!fragment.requireActivity().isFinishing) {
            dialog.show()
        }
    }
}
