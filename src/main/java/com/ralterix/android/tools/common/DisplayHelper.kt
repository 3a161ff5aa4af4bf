/*
 * Reads both sizes from the context's resources on every call, so they follow the current
 * configuration, such as orientation.
 */
package com.ralterix.android.tools.common

import android.content.Context

/**
 * Screen size in pixels, from the context's display metrics.
 */
object DisplayHelper {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
