/*
 * Wraps an ad server reply; only code 200 counts as success, so any other code, including the
 * default 0, fails.
 */
package com.ralterix.android.ad.network

/**
 * The ad server's envelope: code 200 means success, msg explains any other code.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T
) {
    val isSuccessful: Boolean get() = code == 200
}
