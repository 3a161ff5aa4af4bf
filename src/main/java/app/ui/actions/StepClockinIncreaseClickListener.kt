/*
 * Raises the step target in countRef by stepIncrement, updating the label and the plus and minus
 * icons at the limits.
 */
package app.ui.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import toast.ToastUtils2
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

class StepClockinIncreaseClickListener(
    val countRef: Ref.IntRef,
    val fragment: StepClockinFragment,
    val reduceView: ImageView?,
    val valueView: TextView?,
    val plusView: ImageView
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        if (countRef.element >= fragment.maxSteps) {
            return
        }
        // Leaving the minimum turns the minus icon back on; this check uses the value before the
        // increment.
        if (countRef.element <= fragment.minSteps) {
            reduceView?.setImageResource(com.day.walker.R.drawable.ic_step_clockin_reduce)
        }
        countRef.element += 0 + fragment.stepIncrement
        valueView?.text = "${countRef.element}步"
        // With a max of 10000 and an increment of 1000, going from 9000 to 10000 greys the plus
        // icon and shows a toast.
        if (countRef.element >= fragment.maxSteps) {
            plusView.setImageResource(com.day.walker.R.drawable.ic_step_clockin_plus_gray)
            ToastUtils2.showShort("已达最高")
        }
    }
}
