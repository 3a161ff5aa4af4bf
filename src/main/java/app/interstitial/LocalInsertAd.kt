/*
 * Wraps a server-provided InsertBean as a CachedAd that has an empty id and nothing to release.
 */
package app.interstitial

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.model.InsertBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInsertAd(val bean: InsertBean): CachedAd {
    override fun getAdId(): String = ""

    override fun destroy() {
    }
}
