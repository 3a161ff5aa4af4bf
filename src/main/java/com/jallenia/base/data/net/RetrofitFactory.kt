/*
 * Lazily builds the API service and wraps suspend calls in Result: thrown errors become Error,
 * code 200 Success, other codes Failure.
 */
package com.jallenia.base.data.net

import app.dialog.AppConfig2

val api by lazy {
    RetrofitFactory.getInstance()
        .create(AppConfig2.baseUrl, ApiService::class.java)
}

suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    val response = try {
        block()
    } catch (e: Throwable) {
        return Result.Error(e)
    }
    return if (response.code == 200) {
        Result.Success(response.data)
    } else {
        Result.Failure(response.msg)
    }
}
