/*
 * Ad callback that takes a cached ad and two integers and ignores all of them.
 */
package app.redpacket

import ad.loader.CachedAd

object NoOpAdListener : (CachedAd, Int, Int) -> Unit {
    override fun invoke(ad: CachedAd, first: Int, second: Int) {
    }
}
