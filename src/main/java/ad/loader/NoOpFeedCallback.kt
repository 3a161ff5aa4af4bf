/*
 * Shared no-op callback for callers that need no per-ad action.
 */
package ad.loader

internal val EMPTY_CALLBACK: (ad: CachedAd) -> Unit = { }
