/*
 * Runs one countdown step on the UI thread by decrementing the shared counter and showing the new
 * value. At zero it reveals the clickable button, swaps the count for the arrow image, and cancels
 * the task and timer so no further ticks arrive.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.channel.AdChannel
import java.util.Timer
import kotlin.jvm.internal.Ref

internal class CountdownTick(
    private val counter: Ref.IntRef,
    private val textView: TextView,
    private val skipBackground: Boolean,
    private val view: View,
    private val activity: Activity,
    private val imageView: ImageView,
    private val task: CountdownTask,
    private val timer: Timer
) : Runnable {

    override fun run() {
        counter.element = counter.element - 1
        textView.text = counter.element.toString()
        // Only an exact zero ends the countdown. For example, a start of 3 shows 2, then 1, and
        // finishes on the third tick.
        if (counter.element == 0) {
            if (!skipBackground) {
                val packageName = activity.packageName
                // Uses the button background of the AdChannel whose packageName matches this app.
                // When no channel matches, 0 is passed to setBackgroundResource.
                val background = AdChannel.values().firstOrNull { it.packageName == packageName }?.signDialogButton ?: 0
                view.setBackgroundResource(background)
            }
            view.visibility = View.VISIBLE
            view.isClickable = true
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            task.cancel()
            timer.cancel()
        }
    }
}
