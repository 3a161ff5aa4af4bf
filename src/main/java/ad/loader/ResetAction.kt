/*
 * A no-op like EMPTY_DISMISS, but a separate instance, so a reference comparison tells the two
 * apart.
 */
package ad.loader

internal val EMPTY_DISMISS_AND_RESET: () -> Unit = { }
