/*
 * Asks the server to raise the GuaGua count: invoking the outer action runs the nested request
 * through execute, which turns its ApiResponse into a Result for the caller.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class AddGuaGuaNumAction : suspend () -> Result<GuaGuaBean> {
    override suspend fun invoke(): Result<GuaGuaBean> {
        return execute(AddGuaGuaNumRequest())
    }

    internal class AddGuaGuaNumRequest : suspend () -> ApiResponse<GuaGuaBean> {
        override suspend fun invoke(): ApiResponse<GuaGuaBean> {
            // The request sends an empty parameter map.
            return getApi().addGuaGuaNum(HashMap())
        }

    }
}
