/*
 * Keeps the container and a visibility captured earlier; each invocation writes that same value
 * back.
 */
package ads

import android.view.View

/**
 * Runs when a banner ad in the container has ended: the container gets back the visibility it had
 * before the ad was loaded.
 */
class BannerVisibilityCallback(
    private val container: View,
    private val oldVisibility: Int
) : () -> Unit {
    override fun invoke() {
        container.visibility = oldVisibility
    }
}
