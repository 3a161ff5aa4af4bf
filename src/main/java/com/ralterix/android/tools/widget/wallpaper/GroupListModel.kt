/*
 * Wraps a mutable list of GRecord entries as one model.
 */
package com.ralterix.android.tools.widget.wallpaper

data class GroupListModel(val records : MutableList<GRecord>)
