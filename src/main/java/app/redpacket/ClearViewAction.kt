/*
 * Callback that empties the view group and then applies the given visibility.
 */
package app.redpacket

import android.view.ViewGroup

class ClearViewAction(
    private val group: ViewGroup,
    private val visibility: Int
) : () -> Unit {
    override fun invoke() {
        group.removeAllViews()
        group.visibility = visibility
    }
}
