/*
 * Builds one click handler for two unrelated jobs, and each constructor fixes the selector and the
 * meaning of the shared fields. In the step form, it lowers an IntRef target by stepIncrement as
 * long as the target is above minSteps, and updates the plus icon, label and minus icon. In the
 * dialog form, it stops the countdown task and its Timer, dismisses the dialog, tries to show an
 * ad, and invokes the callback. The click argument is ignored in both forms.
 */
package app.ui.actions

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import app.dialog.CountdownTask as DialogCountdownTask
import app.dialog.DialogHelper
import toast.ToastUtils2
import com.jallenia.walke.ui.fragment.StepClockinFragment
import com.day.walker.R
import java.util.Timer
import kotlin.jvm.internal.Ref.IntRef

// Lowers the step target (selecter 0) or closes the countdown dialog and shows an ad (selecter 1)
class StepCounterClickAction private constructor(
    val selecter:Int,
    val stepOrCountdown:Any,
    val fragmentOrTimer:Any,
    val plusOrDialog:KeyEvent.Callback?,
    val labelOrCallback:Any?,
    val minusOrActivity:KeyEvent.Callback?
) : (Any?) -> Unit {

     /**
      * Selector 0. reduceView is non-null because the minimum case casts it without a null check,
      * while the plus and label views may be null.
      */
     public constructor(stepNumber:IntRef, fragment:StepClockinFragment, plusView:ImageView?, textView:TextView?, reduceView:ImageView):this(0,stepNumber,fragment,plusView,textView,reduceView){

    }

    /**
     * Selector 1. The callback is stored in the label slot and the activity in the minus slot.
     */
    internal constructor(countdownTask:DialogCountdownTask, timer:Timer, dialog:Dialog, activity:Activity, onAdClosedCallback: () -> Unit):this(1,countdownTask,timer,dialog,onAdClosedCallback,activity){

    }

    override  fun invoke(it: Any?) {

        when (selecter){
            0->{
                val stepNumber1 = stepOrCountdown as IntRef
                val stepClockinFragment = fragmentOrTimer as StepClockinFragment
                // A target at or below minSteps is left unchanged, so repeated clicks at the floor
                // have no effect.
                if(stepNumber1.element > stepClockinFragment.minSteps)
                {
                    // If the target was at or above maxSteps before lowering, the plus icon is
                    // restored, because after this step the target drops below the maximum again.
                    if((stepNumber1.element >= stepClockinFragment.maxSteps))
                    {
                        val itPlusView = plusOrDialog as ImageView?
                        itPlusView?.setImageResource(R.drawable.ic_step_clockin_plus)
                    }
                    // With minSteps 2000 and stepIncrement 1000, 3000 becomes 2000, greying the minus
                    // icon and showing the lowest-reached toast.
                    stepNumber1.element=stepNumber1.element - stepClockinFragment.stepIncrement
                    val stepNumber2=stepNumber1.element
                    val itTextView = labelOrCallback as TextView?
                    itTextView?.setText(stepNumber2.toString() + "步")
                    // The check comes after the subtraction, so the click that reaches minSteps
                    // greys the minus icon and shows the toast.
                    if((stepNumber1.element <= stepClockinFragment.minSteps))
                    {
                        val itView = minusOrActivity as ImageView
                        itView.setImageResource((R.drawable.ic_step_clockin_reduce_gray))
                        ToastUtils2.showShort("已达最低")
                    }
                }
          }

            else ->{
                // The countdown task and its Timer are both cancelled before the dialog is
                // dismissed, so that no further ticks are scheduled.
                val timer = stepOrCountdown as DialogCountdownTask
                timer.cancel()
                val timer2 = fragmentOrTimer as Timer
                timer2.cancel()
                val dismiss = plusOrDialog as Dialog
                dismiss.dismiss()
                DialogHelper.tryShowAd(minusOrActivity as Activity)
                val onAdClosedCallback = labelOrCallback as kotlin.jvm.functions.Function0<*>
               // The callback runs right after tryShowAd returns, in the same call.
               onAdClosedCallback.invoke()

            }
        }



        }





}
