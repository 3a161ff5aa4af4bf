/*
 * Renders a local splash ad into a container. It inflates a layout with three images and a skip
 * view, and loads the images with Glide. One shared close action is wired to the skip view, to
 * clicks on the second and third images, to a five-second countdown and, when enabled, to an
 * accelerometer shake detector. The close action cancels the timer and unregisters the sensor
 * listener through the fields held here, so render must set them before any trigger fires.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import androidx.core.view.isVisible
import app.handlers.WithdrawLogGetter
import app.handlers.WithdrawRewardAction
import com.bumptech.glide.Glide
import com.day.walker.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SplashAdView(
    val activity: Activity,
    val adContainer: FrameLayout
) : AdRenderer {
    /**
     * Set by render and cleared by the close handler, which also cancels it; null once the ad is
     * closed.
     */
    var countDownTimer: SplashCountDownTimer? = null
    /**
     * Resolved on first use, which happens only on the shake path: registering here, or
     * unregistering in the close handler when a listener exists.
     */
    val sensorManagerLazy = lazy {
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    companion object {
        /**
         * Skips empty URLs; a URL ending in .gif is loaded as an animated GIF, and any other URL
         * as a still image.
         */
        private fun loadImage(url: String, iv: ImageView) {
            if (url.isEmpty()) {
                return
            }
            if (url.endsWith(".gif")) {
                Glide.with(iv)
                    .asGif()
                    .load(url)
                    .into(iv)
            } else {
                Glide.with(iv)
                    .load(url)
                    .into(iv)
            }
        }
    }

    override fun render(ad: CachedAd, renderCallback: AdCallback) {
        // Throws ClassCastException for any other CachedAd type.
        ad as LocalSplashAd
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.layout_local_splash, adContainer, false)
        val iv1 = inflate.findViewById<ImageView>(R.id.iv1)
        val iv2 = inflate.findViewById<ImageView>(R.id.iv2)
        val iv3 = inflate.findViewById<ImageView>(R.id.iv3)
        val tvSkip = inflate.findViewById<View>(R.id.tv_skip)
        // shake
        val sensorListener = Ref.ObjectRef<SensorEventListener>()
        val bean = ad.adBean
        // The close handler gets the same ObjectRef, so it can unregister whichever shake listener
        // is stored in it below.
        val closeAction: (Boolean) -> Unit = SplashCloseHandler(
            this,
            sensorListener,
            renderCallback,
            ad,
            bean
        )
        // Each tick is logged; on finish, the timer calls the WithdrawRewardAction built with the
        // close action.
        countDownTimer = SplashCountDownTimer(SplashTickLogger, WithdrawRewardAction(2, closeAction))
        if (bean.isShakeEnabled) {
            val shakeThreshold = bean.trigger
            val angle = bean.angle
            sensorListener.element = ShakeListener(
                shakeThreshold,
                angle,
                WithdrawLogGetter(2, closeAction)
            )
            // Registered at normal delay; the listener stays registered until the close handler
            // removes it.
            sensorManagerLazy.value.registerListener(
                sensorListener.element,
                sensorManagerLazy.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        bean.img1_url?.let {
            loadImage(it, iv1)
        }
        bean.img2_url?.let {
            loadImage(it, iv2)
        }
        bean.img3_url?.let {
            loadImage(it, iv3)
        }
        // Only the second and third images are clickable, and only when their URL is non-null; a
        // click reports onAdClicked and closes with jump.
        bean.img2_url?.let {
            iv2.setOnClickListener(
                AdCloseClickListener(
                    renderCallback,
                    ad,
                    closeAction
                )
            )
        }
        bean.img3_url?.let {
            iv3.setOnClickListener(
                AdCloseClickListener(
                    renderCallback,
                    ad,
                    closeAction
                )
            )
        }
        tvSkip.isVisible = true
        // Skip closes without opening the ad's jump target.
        tvSkip.setOnClickListener { closeAction(false) }
        renderCallback.onAdShow(ad, 0, 0)
        adContainer.addView(inflate)
        countDownTimer?.start()
    }

    /**
     * Runs for five seconds and ticks about once per second, passing the milliseconds still left.
     */
    class SplashCountDownTimer(
        val tick: (Long) -> Unit,
        val finish: () -> Any?
    ) : CountDownTimer(/* millisInFuture = */ 5 * 1000,/* countDownInterval = */ 1000) {

        override fun onFinish() {
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            tick(millisUntilFinished)
        }
    }


    /**
     * Calls onShake at most once per instance: the first time total acceleration exceeds threshold
     * and the absolute x-y tilt exceeds angle degrees.
     */
    class ShakeListener(
        private val threshold: Int,
        private val angle: Int,
        private val onShake: () -> Any?
    ) : SensorEventListener {
        private var shake: Boolean = false
        override fun onSensorChanged(event: SensorEvent) {
            // 读取三个方向上的加速度值
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // 计算总加速度
            val acceleration = sqrt((x * x + y * y + z * z).toDouble())

            // 计算倾斜角度（以x轴为参考）
            val tiltAngle = Math.toDegrees(
                atan2(y.toDouble(), x.toDouble())
            ).toFloat()

            // Example: x=0, y=15, z=0 gives acceleration 15 and a tilt of 90°, so with threshold
            // 12 and angle 45 it fires.
            if (acceleration > threshold && abs(tiltAngle) > angle && !shake) {
                onShake()
                // Latched so that later readings cannot trigger the close again.
                shake = true
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }


}
