/*
 * Forwards a check result to RemoveObstaclesFragment.onNetworkChecked, casting item and host to
 * the bean and the fragment and passing the availability flag along.
 */
package com.google.android.exoplayer2.analytics

import com.didichuxing.doraemonkit.util.a_2
import com.ralterix.android.tools.netlib.RemoveObstaclesBean
import com.ralterix.android.tools.netlib.RemoveObstaclesFragment

/**
 * The answer of the network check a tool entry of RemoveObstaclesFragment starts: it hands the
 * result to the fragment with the entry that was clicked. kind tells the check's callers apart.
 */
class u_2(private val kind: Int, private val item: Any, private val host: Any) : a_2.Callback {

    override fun onResult(available: Boolean) {
        // An item or host of the wrong type fails here with ClassCastException.
        RemoveObstaclesFragment.onNetworkChecked(item as RemoveObstaclesBean, host as RemoveObstaclesFragment, available)
    }
}
