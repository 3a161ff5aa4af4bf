package com.ralterix.android.tools.base

/**
 * Window animation styles of the tools dialogs.
 */
object AnimAction {

    /** Slides in from and out to the bottom. */
    const val ANIM_BOTTOM = R.style.BottomAnimStyle
}
