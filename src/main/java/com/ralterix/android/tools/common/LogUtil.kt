/*
 * Writes error and info lines to the Android log: the one-argument forms use the fixed tag, and
 * the two-argument error form takes the caller's own tag.
 */
package com.ralterix.android.tools.common

import android.util.Log

/**
 * The tools module's log lines, under the tag "ToolsLib" unless one is given.
 */
object LogUtil {

    private const val TAG = "ToolsLib"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }
}
