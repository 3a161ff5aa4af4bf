/*
 * Serves two uses chosen by kind. Kinds 0 and 1 dismiss the target dialog and run a no-argument
 * action. Any other kind stores the incoming number as the delay of a TestSpeed's result and
 * reports that result to the action.
 */
package app.dialog

import android.app.Dialog
import app.handlers.SpeedTestProgressHandler
import app.speedtest.TestSpeed
import app.bean.SpeedTestBean

internal class DialogActionListener(
    private val target: Any,
    private val action: Function<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    // kind=0, 1: target=dialog, action=()->Unit
    // other kinds: target=TestSpeed, action=(SpeedTestBean, Int)->Unit
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                (target as Dialog).dismiss()
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
            }
            else -> {
                // p1 must be a Number. For example, an Int 35 is stored as a delay of 35L. A
                // missing speedResult is created first so the delay has somewhere to go.
                val finalNumber = (p1 as Number).toLong()
                val instance = target as TestSpeed
                if (instance.speedResult == null) {
                    instance.speedResult = SpeedTestBean()
                }
                instance.speedResult?.delay = finalNumber

                @Suppress("UNCHECKED_CAST")
                val onResult = action as (SpeedTestBean, Int) -> Unit
                // While the test is running, the result is reported with code 8 and step 3
                // follows. Otherwise it is reported with code 9.
                if (instance.running) {
                    onResult.invoke(instance.speedResult!!, 8)
                    instance.runStep(3, action as SpeedTestProgressHandler)
                } else {
                    instance.running = false
                    onResult.invoke(instance.speedResult!!, 9)
                }
            }
        }
    }
}
