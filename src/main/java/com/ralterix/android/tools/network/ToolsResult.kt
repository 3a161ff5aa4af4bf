/*
 * Holds one request's outcome from execute: Success with nullable data on code 200, Failure with
 * the server message otherwise, and Error with any thrown exception.
 */
package com.ralterix.android.tools.network

/**
 * 请求结果:sealed class 限定为 Success、Failure、Error 三种,
 * when 表达式处理此类型时,可以不写 else 子句
 */
internal sealed class ToolsResult<out T> {

    /**
     * 请求到数据
     */
    data class Success<out T>(val data: T?) : ToolsResult<T>()

    data class Failure(val errorMsg: String) : ToolsResult<Nothing>()

    data class Error(val t: Throwable) : ToolsResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success -> "Success[data = $data]"
        is Failure -> "Failure[errorMsg = $errorMsg]"
        is Error -> "Error[throwable = $t]"
    }

}
