/*
 * A single callback a list adapter calls with the tapped view, its item and its position.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.view.View

/**
 * Told which item of a wallpaper or video list was tapped: its view, its data and its position.
 */
interface OnItemClickListener<T> {
    fun onItemClick(view: View, data: T, position: Int)
}
