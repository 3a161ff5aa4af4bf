/*
 * View helpers: the system density, the status bar height from the platform's dimen resource, and
 * moving a view into a new parent.
 */
package com.ralterix.android.ad.util

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** The screen density (pixels per dp). */
val density: Float get() = Resources.getSystem().displayMetrics.density

/** The status bar height in pixels, 0 when the system names none. */
fun Activity.statusBarHeight(): Int {
    // getIdentifier returns 0 when no such resource exists, hence the 0 fallback.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Takes the view out of its old parent and lets it fill the next one. */
fun View.adjustLayout() {
    (parent as? ViewGroup)?.removeView(this)
    // A View can have only one parent, so it is detached first; these full-size params apply once
    // a new parent adds it.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
