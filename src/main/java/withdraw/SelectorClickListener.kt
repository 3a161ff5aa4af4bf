/*
 * Flips the clicked view's selected state on every click, starting from its current state.
 */
package withdraw

import android.view.View

/**
 * Ticks or unticks the agreement box it is set on; the selected state stands for "agreed".
 */
class SelectorClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
