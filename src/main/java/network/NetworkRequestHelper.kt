/*
 * Wraps ad server calls. request suspends, runs the call and its success handler on
 * Dispatchers.IO, and maps the answer or any thrown error to a NetworkResult. requestFlow leaves
 * the same work to ResultTransformer and returns it as a Flow.
 */
package network

import com.ralterix.android.ad.network.ApiError
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.network.NetworkResult
import com.ralterix.android.ad.network.ResultTransformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Runs an ad server call on the IO dispatcher and turns its answer into a NetworkResult; the
 * success handler runs only for code 200.
 */
object NetworkRequestHelper {

    suspend fun <T> request(
        fetchBlock: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit = {}
    ): NetworkResult<T> {
        return try {
            withContext(Dispatchers.IO) {
                val response = fetchBlock()
                if (response.isSuccessful) {
                    // onSuccess runs before the Success value is built; if it throws, the catch
                    // below turns the whole call into an error result.
                    onSuccess(response)
                    NetworkResult.Success(response.data)
                } else {
                    NetworkResult.Error(ApiError(response.code, response.msg))
                }
            }
        } catch (e: Throwable) {
            ResultTransformer.toErrorResult(e)
        }
    }

    fun <T> requestFlow(
        fetchBlock: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit
    ): Flow<NetworkResult<T>> = ResultTransformer.asResultFlow(fetchBlock, onSuccess)
}
