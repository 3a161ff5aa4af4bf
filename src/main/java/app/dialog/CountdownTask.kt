/*
 * A TimerTask that posts a CountdownTick to the activity's UI thread each time the timer fires,
 * because the timer thread may not touch views. It passes itself and the timer along so the tick
 * can cancel both.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class CountdownTask(
    private val activity: Activity,
    private val counter: Ref.IntRef,
    private val textView: TextView,
    private val skipBackground: Boolean,
    private val view: View,
    private val imageView: ImageView,
    private val timer: Timer
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(
            CountdownTick(
                counter, textView, skipBackground, view,
                activity, imageView, this, timer
            )
        )
    }
}
