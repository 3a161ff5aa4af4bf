/*
 * Wraps network calls into NetworkResult values: asResultFlow turns one fetch into a flow of
 * Loading followed by Success or Error, and withIoContext runs a fetch and transform on
 * Dispatchers.IO. Any exception escaping the flow goes through toErrorResult, which logs it and
 * maps it to an ApiError, using code -100 whenever no code can be recovered.
 */
package com.ralterix.android.ad.network

import app.ads.coroutine.CoroutineHelper
import app.logging3.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

object ResultTransformer {

    /**
     * The tag is set before logging so the throwable is recorded under the HTTP tag; checks then
     * run in order: 403, error body, and finally the -100 fallback.
     */
    fun toErrorResult(throwable: Throwable): NetworkResult.Error {
        Logger2.forest.setTag("AcmeAdSdk.AdHttp")
        Logger2.forest.logThrowable(throwable)
        if (throwable is HttpException) {
            if (throwable.code() == 403) {
                return NetworkResult.Error(
                    ApiError(
                        throwable.code(),
                        throwable.message
                    )
                );
            }
            // The error body is parsed as an ApiResponse for its code and msg; a null result or a
            // missing body gives -100 with the HTTP message, and a parse failure gives -100 with
            // the parser's message.
            return throwable.response()?.errorBody()?.let { body ->
                try {
                    val apiResponse = GsonHolder.gson.fromJson(
                        body.charStream(),
                        ApiResponse::class.java
                    )
                    if (apiResponse != null) {
                        NetworkResult.Error(
                            ApiError(
                                apiResponse.code,
                                apiResponse.msg
                            )
                        )
                    } else {
                        NetworkResult.Error(
                            ApiError(
                                -100,
                                throwable.message
                            )
                        )
                    }
                } catch (e: Exception) {
                    NetworkResult.Error(
                        ApiError(
                            -100,
                            e.message
                        )
                    )
                }
            } ?: NetworkResult.Error(
                ApiError(
                    -100,
                    throwable.message
                )
            )
        }
        return NetworkResult.Error(
            ApiError(
                -100,
                throwable.message
            )
        )
    }

    /**
     * Runs fetchBlock then transform on the IO dispatcher; the default transform returns the
     * fetched value unchanged.
     */
    @JvmStatic
    suspend fun <Source, Out> withIoContext(
        fetchBlock: suspend () -> Source,
        transform: suspend (Source) -> Out = { @Suppress("UNCHECKED_CAST") it as Out }
    ): Out {
        return CoroutineHelper.withContext(
            Dispatchers.IO,
            IoBlock(fetchBlock, transform, DefaultHandler)
        )
    }

    fun <T> asResultFlow(
        fetchBlock: suspend () -> ApiResponse<T>,
        transform: suspend (ApiResponse<T>) -> Unit
    ): Flow<NetworkResult<T>> {
        // Loading is always emitted first; an unsuccessful response emits Error with its own code
        // and msg and skips transform, while exceptions from fetchBlock or transform reach the
        // catch below.
        return com.ralterix.android.ad.util.coroutine.StepDispatcher.flowWithContext(
            flow {
                emit(NetworkResult.Loading(null))
                val response = fetchBlock()
                if (!response.isSuccessful) {
                    emit(
                        NetworkResult.Error(
                            ApiError(
                                response.code,
                                response.msg,
                            )
                        )
                    )
                    return@flow
                }
                // transform returns nothing, so its effects happen before Success carries
                // response.data.
                transform(response)
                emit(
                    NetworkResult.Success(response.data)
                )
            }, Dispatchers.IO
        ).catch {
            emit(
                ResultTransformer.toErrorResult(it)
            )
        }
    }
}
