/*
 * Runnable whose job is chosen by kind. Kind 0 loads the usage limit for a login screen, either
 * from cached preferences or through a fetch on the IO dispatcher. Kind 1 invokes a stored
 * callback, and any other kind does nothing.
 */
package splash

import app.ads.coroutine.CoroutineHelper
import com.jallenia.walke.ui.splash.SplashLoginActivity
import app.handlers.SideEffectThunk
import app.di2.WithdrawInfoFetcher
import app.speedtest.UseTimeTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SplashTask(
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as SplashLoginActivity
                val onFinished = SideEffectThunk(3, activity)
                val sp = activity.getSharedPreferences("service_time", 0)
                val cached = sp.getLong("service_time", 0L)

                // Zero is also the default, so only a stored nonzero value skips the fetch.
                if (cached != 0L) {
                    UseTimeTracker.limitMillis = cached
                    onFinished()
                    return
                }

                val callback = ServiceTimeCallback(activity) { onFinished() }
                // The fetch runs off the main thread. ServiceTimeCallback caches its result and
                // then calls onFinished.
                CoroutineHelper.startCoroutine(CoroutineScope(Dispatchers.IO)) { WithdrawInfoFetcher(callback).fetch() }
            }

            1 -> {
                val onAdFinished = target as () -> Unit
                onAdFinished()
            }
        }
    }
}
