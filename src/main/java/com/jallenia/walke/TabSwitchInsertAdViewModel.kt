/*
 * Holds the selected tab index and the per-tab ad flags. Init starts a collector on the process
 * lifecycle state flow inside viewModelScope, so the flags reset on every resume until the model
 * is cleared.
 */
package com.jallenia.walke

import android.util.SparseBooleanArray
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {
    var selectedTab = 0
    val tabAdShown = SparseBooleanArray(5) // Per-tab flags, cleared whenever the process resumes

    init {
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect(ResumedStateCollector(this@TabSwitchInsertAdViewModel))
        }
    }
}
