/*
 * Holds a local splash bean as a cached ad with an empty id and a no-op destroy.
 */
package app.splash

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.model.SplashBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalSplashAd(
    val adBean: SplashBean
) : CachedAd {
    override fun getAdId(): String = ""
    override fun destroy() {
        // noop
    }
}
