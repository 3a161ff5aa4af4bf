/*
 * Submits an idiom answer. The outer action passes the caller's parameter map to the nested
 * request, and execute runs that request and turns its ApiResponse into a Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class SubmitIdiomDetailAction(private val params: HashMap<String, String>) :
    suspend () -> Result<SubmitAnswer> {
    override suspend fun invoke(): Result<SubmitAnswer> {
        return execute(SubmitAnswerRequest(params))
    }

    class SubmitAnswerRequest(private val params: HashMap<String, String>) : suspend () -> ApiResponse<SubmitAnswer> {
        override suspend fun invoke(): ApiResponse<SubmitAnswer> {
            // The map is sent exactly as the caller built it.
            return getApi().submitAnswer(
                params
            )
        }
    }

}
