package com.ralterix.android.tools.network

import androidx.annotation.Keep

/**
 * The envelope of every tools API answer: code 200 is success, msg the server's message and data
 * the payload.
 */
@Keep
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
