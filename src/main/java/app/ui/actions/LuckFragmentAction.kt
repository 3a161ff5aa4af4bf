/*
 * Runs a Function0 whose work depends on kind. Kind 0 resets and reloads a LuckFragment, and kind
 * 1 returns the handshake's peer certificates as an X509Certificate list. Any other kind logs the
 * end of a splash ad, clears the loaded ads, counts the finish and shows the next ad. Kinds 0 and
 * other return Unit.
 */
package app.ui.actions

import app.logging3.Logger as AdLogger
import com.jallenia.walke.ui.fragment.LuckFragment
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import java.security.cert.X509Certificate

class LuckFragmentAction(
    val kind: Int,
    val target: Any
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = target as LuckFragment
                LuckFragment.resetLuck(fragment)
                fragment.refreshData()
                Unit
            }
            // Each certificate of the handshake is cast to X509Certificate.
            1 -> (target as okhttp3.Handshake).peerCertificates.map { it as X509Certificate }
            else -> {
                AdLogger.log("CJAdSdk.AdLoad.Splash", "splash ad finished.")
                val activity = target as SplashAdLauncherActivity
                activity.loadedAds.clear()
                activity.getLoadState().finishCount++
                SplashAdLauncherActivity.showNextAd(activity)
                Unit
            }
        }
    }
}
