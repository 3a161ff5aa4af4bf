/*
 * Loads one splash ad through the CSJ mediation SDK as a suspend call. The slot size comes from
 * the container once it is laid out, or from screen metrics as a fallback. That sizing runs in a
 * block posted to the container. SplashLoadCallback receives the SDK's load and render outcomes
 * and resumes the suspended caller with an AdResult.
 */
package app.splash

import android.app.Activity
import android.provider.Settings
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdCore
import ad.loader.SplashAdLoader as AdLoader
import ad.loader.AdResult
import com.ralterix.android.ad.util.AdConfig
import app.logging3.Logger as AdLogger
import com.ralterix.android.ad.util.density
import com.ralterix.android.ad.util.statusBarHeight
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdLoader(
    val isSplash: Boolean,
    private val adContainer: FrameLayout
) : AdLoader {

    /**
     * Suspends until SplashLoadCallback resumes the continuation. The random request id ties
     * together the log lines and reported events of one load.
     */
    override suspend fun loadSplashAd(activity: Activity): AdResult {
        return suspendCoroutine { continuation ->
            val randomId = UUID.randomUUID().toString()
            AdLogger.info("CJAdSdk.AdLoad.Splash", "SplashAd start to load requestId $randomId")
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)

            // Posting defers sizing until the container's queued work, such as a pending layout
            // pass, has run, so an attached but unmeasured container can report a real size.
            adContainer.post {
                // Both values are in pixels. A zero size is treated as not yet measured, and the
                // screen width is used instead.
                val widthDp: Int = if (adContainer.width != 0) {
                    adContainer.width
                } else {
                    activity.resources.displayMetrics.widthPixels
                }
                val heightDp: Int = if (adContainer.height != 0) {
                    adContainer.height
                } else {
                    with(activity.resources.displayMetrics) {
                        // Stays 0 unless the compat flag is on and the global setting is non-zero.
                        // Then it is the system navigation bar height, or -1 when that dimension
                        // resource is not found.
                        var navBarHeightDp = 0
                        if (AdConfig.navBarCompat && Settings.Global.getInt(
                                activity.contentResolver,
                                "force_fsg_nav_bar",
                                0
                            ) != 0
                        ) {
                            val resourceId =
                                activity.resources.getIdentifier(
                                    "navigation_bar_height",
                                    "dimen",
                                    "android"
                                )
                            navBarHeightDp = if (resourceId > 0) {
                                activity.resources.getDimensionPixelSize(
                                    resourceId
                                )
                            } else {
                                -1
                            }
                        }
                        // The fallback height is screen height plus the navigation bar adjustment
                        // plus the status bar height.
                        heightPixels + navBarHeightDp + activity.statusBarHeight()
                    }
                }

                // Express size converts pixels to dp and rounds half up: 1080 px at density 3
                // gives 360.5, truncated to 360. The image size keeps the raw pixels.
                val adSlot = AdSlot.Builder()
                    .setCodeId(AdCore.config().splashConfig.codeId())
                    // express size is given in dp, rounded from the pixel size
                    .setExpressViewAcceptedSize(
                        (widthDp / density + 0.5f).toInt().toFloat(),
                        (heightDp / density + 0.5f).toInt().toFloat()
                    )
                    .setImageAcceptedSize(widthDp, heightDp)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setSplashShakeButton(true)
                            .setSplashPreLoad(false)
                            .setMuted(false)
                            .setVolume(1f)
                            .setBidNotify(true)
                            .build()
                    )
                    .build()

                // The callback holds the continuation, so this suspend call returns only when one
                // of its failure or render-success handlers resumes it.
                adNative.loadSplashAd(
                    adSlot,
                    SplashLoadCallback(
                        requestId = randomId,
                        loader = this@SplashAdLoader,
                        continuation
                    ),
                    3500
                )
            }
        }
    }
}
