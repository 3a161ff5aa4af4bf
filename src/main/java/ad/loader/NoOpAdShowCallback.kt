/*
 * A feed show callback that ignores the ad and its size.
 */
package ad.loader

internal val NoOpAdShowCallback = fun(_: CachedAd, _: Int, _: Int) {}
