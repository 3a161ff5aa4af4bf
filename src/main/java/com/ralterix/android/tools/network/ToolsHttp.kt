package com.ralterix.android.tools.network

/**
 *  描述　: 网络请求配置
 */
internal val apiLib by lazy {
    // The base URL is the tools host setting; the absolute endpoint URLs are sent there too.
    RetrofitFactory.instance.create(
        ToolsHost.baseUrl,

        ToolsApiService::class.java
    )
}

/**
 * 执行协程
 * @param block 耗时操作
 */
internal suspend fun <T> execute(block: suspend () -> BaseResponse<T>): ToolsResult<T> {
    // 只捕获请求本身抛出的异常
    val response = try {
        // The try covers only the request, so the code checks below are never turned into Error.
        block()
    } catch (t: Throwable) {
        // Catching Throwable also catches CancellationException, so a cancelled coroutine returns
        // Error here instead of rethrowing.
        return ToolsResult.Error(t)
    }

    // Only code 200 counts as success; any other code, even another 2xx, becomes Failure.
    return if (response.code == 200) {
        // The data may be null even on success, so callers must handle Success(null).
        ToolsResult.Success(response.data)
    } else {
        // msg is passed on as is; Failure holds a non-null String.
        ToolsResult.Failure(response.msg)
    }
}
