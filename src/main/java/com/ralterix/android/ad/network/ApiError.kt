package com.ralterix.android.ad.network

/** A failed call: the server's code (or -100 for a local failure) and its message. */
data class ApiError(val code: Int, val message: String?)
