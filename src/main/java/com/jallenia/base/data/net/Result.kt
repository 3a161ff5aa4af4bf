/*
 * execute builds these, and ApiWrapper turns Failure and Error into exceptions. Failure and Error
 * are Result<Nothing>, and out T lets them stand in for any Result<T>.
 */
package com.jallenia.base.data.net

/**
 * 请求结果: the outcome of one API call as wrapped by [execute]. Sealed to Success, Failure and
 * Error, so a when over it needs no else branch.
 */
sealed class Result<out T> {

    /**
     * The server answered with code 200; data is the response's data.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * The server answered with another code; errorMsg is the server's msg.
     */
    data class Failure(val errorMsg: String) : Result<Nothing>()

    /**
     * The request itself threw (no connection, timeout, unreadable body), so there is no server
     * answer.
     */
    data class Error(val t: Throwable) : Result<Nothing>()

    override fun toString(): String = when (this) {
        is Success -> "Success[data = $data]"
        is Failure -> "Failure[errorMsg = $errorMsg]"
        is Error -> "Error[throwable = $t]"
    }

}
