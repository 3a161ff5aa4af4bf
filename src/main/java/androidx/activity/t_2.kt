/*
 * Sets the target to VISIBLE when run; a target that is not a View makes run throw
 * ClassCastException.
 */
package androidx.activity

import android.view.View

/**
 * Posted with a delay by the reward and red-packet dialogs: shows their close button only once the
 * delay has passed.
 */
class t_2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as View).visibility = View.VISIBLE
    }
}
