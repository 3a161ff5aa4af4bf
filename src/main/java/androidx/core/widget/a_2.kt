/*
 * Starts the float animation on the fragment's third top gold label. Target must be the
 * MainFragment, or the cast throws.
 */
package androidx.core.widget

import com.jallenia.walke.ui.fragment.MainFragment
import utils.AnimUtils

/**
 * Posted by the Home screen a second after it is set up: starts the floating of the third top
 * bubble, so that it bobs out of step with the others.
 */
class a_2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        AnimUtils.startFloatAnim((target as MainFragment).tv_top_gold3)
    }
}
