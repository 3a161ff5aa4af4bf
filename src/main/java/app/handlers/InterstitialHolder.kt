/*
 * One adapter object that can stand in for five listener interfaces, each forwarding to target
 * after casting it to the type that interface needs: a picked date for DataCountActivity, an
 * activity result for the permission request fragment, an animation end that starts an Animator, a
 * red packet click for the rain activity, and an accessibility command for the bottom sheet drag
 * handle. Only the interface that matches the target's real type may be called; any other throws
 * ClassCastException.
 */
package app.handlers

import android.animation.Animator
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.ui.actions.FragmentActionThunk
import com.jallenia.walke.ui.activity.DataCountActivity
import com.google.android.material.animation.AnimatableView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.ralterix.android.tools.redenvelope.RedPacket
import com.ralterix.android.tools.redenvelope.RedPacketRainActivity
import com.ralterix.android.tools.redenvelope.RedPacketRainView
import com.permissionx.guolindev.request.InvisibleFragment
import datepicker.ActionListener

/**
 * Shared callback; each implemented interface forwards to the wrapped target.
 */
class InterstitialHolder(
    val target: Any,
) :
    ActionListener,
    ActivityResultCallback<ActivityResult?>,
    AnimatableView.Listener,
    RedPacketRainView.OnRedPacketClickListener,
    AccessibilityViewCommand {

    /** Shows the chosen date and stores it in the activity. */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val activity = target as DataCountActivity
        val flag = DataCountActivity.flag
        val binding = activity.binding
        val sb = StringBuilder()
        // The label joins a fixed prefix with year, month and day, each followed by its own unit
        // character and with no zero padding, so month 3 and day 5 print as 3 and 5.
        sb.append("\u516c\u5386")
        sb.append(year)
        sb.append("\u5e74")
        sb.append(month)
        sb.append("\u6708")
        sb.append(day)
        sb.append("\u65e5")
        binding.currentTimeText.text = sb.toString()
        // The state fields, the calendar and selectedTime are all set from the same three values
        // (the calendar takes the month zero-based), so they agree after this call.
        val state = activity.state
        state.day = day
        state.month = month
        state.year = year
        val calendar = activity.calendar
        calendar.set(year, month - 1, day)
        // Calendar.set(year, month, day) leaves hour, minute, second and millisecond as the
        // calendar held them, so selectedTime is that day in epoch milliseconds at the earlier
        // time of day.
        activity.selectedTime = calendar.time.getTime()
    }

    override fun onActivityResult(result: ActivityResult?) {
        val fragment = target as InvisibleFragment
        fragment.r(FragmentActionThunk(1, fragment))
    }

    override fun onAnimationEnd() {
        (target as Animator).start()
    }

    override fun onRedPacketClickListener(packet: RedPacket?, f: Float, f2: Float) {
        RedPacketRainActivity.handleRedPacketClick(target as RedPacketRainActivity, packet, f, f2)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }
}
