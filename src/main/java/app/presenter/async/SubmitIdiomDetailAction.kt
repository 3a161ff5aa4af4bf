package app.presenter.async

import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class SubmitIdiomDetailAction(private val params: HashMap<String, String>) :
    suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> {
        // The caller's params map is passed on as-is to submitAnswer.
        return execute(SubmitAnswerRequest(params))
    }

    class SubmitAnswerRequest(private val params: HashMap<String, String>) : suspend () -> ApiResponse<*> {
        override suspend fun invoke(): ApiResponse<*> {
            return getApi().submitAnswer(
                params
            )
        }
    }

}
