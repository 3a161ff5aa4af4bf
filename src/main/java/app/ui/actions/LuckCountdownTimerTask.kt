/*
 * Timer task that formats the luck countdown's remaining seconds as zero-padded minutes and
 * seconds, then posts a LuckCountdownUiUpdater to the UI thread to display them and advance the
 * count.
 */
package app.ui.actions

import android.widget.TextView
import com.jallenia.walke.ui.fragment.LuckFragment
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class LuckCountdownTimerTask(val fragment: LuckFragment, val textView: TextView) : TimerTask() {
    override fun run() {
        // A fragment without a context skips this tick entirely.
        val context = fragment.context ?: return
        val remainingSeconds = fragment.luckBean?.timeSlot ?: 0
        val minuteText = Ref.ObjectRef<String>()
        minuteText.element = "${(remainingSeconds / 60)}"
        val secondText = Ref.ObjectRef<String>()
        secondText.element = "${(remainingSeconds % 60)}"
        // Pads single digits, so 65 seconds becomes 01 and 05, shown as 01:05.
        if (minuteText.element!!.length == 1) {
            minuteText.element = "0" + minuteText.element
        }
        if (secondText.element!!.length == 1) {
            secondText.element = "0" + secondText.element
        }
        fragment.activity?.runOnUiThread(LuckCountdownUiUpdater(fragment, remainingSeconds, context, textView, minuteText, secondText))
    }

}
