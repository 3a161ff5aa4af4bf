/*
 * Closes the splash. It stops and clears the owner's countdown, unregisters and clears any shake
 * listener, and reports onAdClosed. When called with jump true and a non-empty jump_url, it also
 * passes the bean's jump type and URL to ClickActionHandler with the owner's activity.
 */
package app.splash

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.ralterix.android.ad.repository.model.SplashBean
import ad.loader.AdCallback
import app.action.ClickActionHandler
import kotlin.jvm.internal.Ref

internal class SplashCloseHandler(
    private val owner: SplashAdView,
    private val sensorHolder: Ref.ObjectRef<SensorEventListener>,
    private val renderCallback: AdCallback,
    private val ad: LocalSplashAd,
    private val splashBean: SplashBean
) : Function1<Boolean, Unit> {
    private val sm: SensorManager get() = owner.sensorManagerLazy.value

    override fun invoke(jump: Boolean) {
        owner.countDownTimer?.cancel()
        owner.countDownTimer = null
        val listener: SensorEventListener? = sensorHolder.element
        if (listener != null) {
            sm.unregisterListener(listener)
        }
        // Cleared so a repeated call skips unregistering, though a repeated call still reports
        // onAdClosed again.
        sensorHolder.element = null
        renderCallback.onAdClosed(ad)
        if (jump) {
            val bean = splashBean
            if (!bean.jump_url.isNullOrEmpty()) {
                ClickActionHandler.handle(
                    owner.activity,
                    bean.jump_type ?: "",
                    bean.jump_url ?: ""
                )
            }
        }
    }
}
