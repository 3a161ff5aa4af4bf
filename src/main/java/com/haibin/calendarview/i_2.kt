/*
 * A single static logging call that writes debug-level messages under one fixed tag.
 */
package com.haibin.calendarview

import android.util.Log

/** The app's debug logger for the ad adapters, kept by the compiled app in this package. */
class i_2 {
    companion object {
        private const val TAG = "AdAdapter"

        @JvmStatic
        fun a(message: String) {
            Log.d(TAG, message)
        }
    }
}
