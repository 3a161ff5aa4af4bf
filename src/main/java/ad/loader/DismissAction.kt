/*
 * Shared dismiss callback that does nothing, for callers with no dismiss action.
 */
package ad.loader

internal val EMPTY_DISMISS: () -> Unit = { }
