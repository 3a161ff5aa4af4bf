/*
 * Two-step contract: createView builds the tip's view, and bindView fills in that same view.
 */
package app.source

import android.view.LayoutInflater
import android.view.View

/**
 * Builds the tip shown over a reward video; createView runs before bindView.
 */
interface RewardTipBinder {
    fun createView(inflater: LayoutInflater): View
    fun bindView(view: View)
}
