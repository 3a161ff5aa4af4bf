/*
 * Keeps one AdCore.State flow, starting at Idle, in a ViewModel so it outlives configuration
 * changes.
 */
package com.ralterix.android.ad.core.splash

import androidx.lifecycle.ViewModel
import com.ralterix.android.ad.core.AdCore
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the splash screen's state across configuration changes. */
class SplashLauncherViewModel : ViewModel() {
    val flow = MutableStateFlow<AdCore.State>(AdCore.State.Idle)
}
