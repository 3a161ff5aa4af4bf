/*
 * Fetches the red envelope opening result: the API call is passed to execute, which turns its
 * BaseResponse into a Result.
 */
package app.handlers

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.ApiService
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute

suspend fun openRedEnvelopesCoroutine(): Result<BarrierBean> {
    val oPen_red_envelopesCoroutine = ::openRedEnvelopesApi
    return execute(oPen_red_envelopesCoroutine)
}

private suspend fun openRedEnvelopesApi(): BaseResponse<BarrierBean> {
    // The request carries an empty parameter map.
    return (getApi() as ApiService).openRedEnvelopes(HashMap<String, String>())
}
