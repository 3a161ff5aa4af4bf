/*
 * Reads the splash count and writes the shown mark through AdLocalCache's properties, adding no
 * storage of its own.
 */
package unnamed

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/** The hot-start splash's marks, kept with the ad layer's splash cache. */
object SplashStore {
    fun getSplashCount(): Int = AdLocalCache.splashCount

    fun setSplashShown(shown: Boolean) {
        AdLocalCache.splashShown = shown
    }
}
