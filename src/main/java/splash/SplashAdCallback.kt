package splash

import app.ui.actions.ClockInOrSplashAction
import com.jallenia.walke.ui.splash.SplashActivity
import ad.loader.AdLoadCallback

class SplashAdCallback(
    private val activity: SplashActivity,
    private val callback: AdLoadCallback
) : () -> Unit {
    override fun invoke() {
        callback.onReady(ClockInOrSplashAction(1, activity))
    }
}
