/*
 * Three outcomes of an ad server call: success with data, error with an ApiError, and loading with
 * optional data; Error is typed Nothing, so it fits any T.
 */
package com.ralterix.android.ad.network

/**
 * The outcome of an ad server call.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Error(val error: ApiError) : NetworkResult<Nothing>()

    /** Emitted first by a result flow, before the call is made. */
    data class Loading<out T>(val data: T?) : NetworkResult<T>()
}
