package app.presenter.async

import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class AddGuaGuaNumAction : suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> {
        // Goes through execute like the other requests.
        return execute(AddGuaGuaNumRequest())
    }

    internal class AddGuaGuaNumRequest : suspend () -> ApiResponse<*> {
        override suspend fun invoke(): ApiResponse<*> {
            // The request is sent with an empty parameter map.
            return getApi().addGuaGuaNum(HashMap())
        }

    }
}
