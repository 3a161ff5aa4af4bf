/*
 * Collects process lifecycle states. On reaching RESUMED it clears every tab ad flag, then re-adds
 * the selected tab as false if its index is non-negative.
 */
package com.jallenia.walke

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class ResumedStateCollector(private val model: TabSwitchInsertAdViewModel) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        if (value.isAtLeast(Lifecycle.State.RESUMED)) {
            model.tabAdShown.clear()
            val selectedIndex = model.selectedTab
            if (selectedIndex >= 0) {
                model.tabAdShown.put(selectedIndex, false)
            }
        }
    }
}
