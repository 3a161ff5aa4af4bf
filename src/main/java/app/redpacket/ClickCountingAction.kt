/*
 * Wraps an action so that, when countClicks is set, each call first increments ClickStats.count
 * and records SystemClock.elapsedRealtime() as the last click time.
 */
package app.redpacket

import android.os.SystemClock
import stats.ClickStats

internal class ClickCountingAction(
  private val action: () -> Unit,
  private val countClicks: Boolean,
) : () -> Unit {
  override fun invoke() {
    if (countClicks) {
      ClickStats.count++
      ClickStats.lastClickTime = SystemClock.elapsedRealtime()
    }
    action.invoke()
  }
}
