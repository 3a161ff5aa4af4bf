/*
 * Takes the IP typed into the screen's field and asks the festival API for its location. Any
 * exception thrown while building or sending the request shows a failure toast and ends the
 * lookup. A 200 response is then handed to a nested helper on the main thread, which fills the
 * screen's IP and address labels.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.bean.IpModel
import com.jallenia.walke.net.getApiFestival

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpLookupCoroutine(private val activity: IpActivity) {

    suspend fun run() {
        val apiResponse = try {
            val api = getApiFestival()
            val text = activity.mBinding.etIp.text.toString()
            api.ipGetCity(hashMapOf("ip" to text))
        } catch (t: Throwable) {
            activity.showToast("Ip地址查询失败")
            return
        }
        // Responses with any code other than 200 are dropped without a message.
        if (apiResponse.code == 200) {
            withContext(Dispatchers.Main) {
                IpDisplayCoroutine(activity, apiResponse).run()
            }
        }
    }

    /**
     * 显示IP信息协程
     */
    private class IpDisplayCoroutine(
        private val activity: IpActivity,
        private val apiResponse: BaseResponse<IpModel>
    ) {
        fun run() {
            // The field is read again here, so if the user edited it while the request ran, the
            // label shows the new text beside the old lookup's address.
            val currentIp = activity.mBinding.etIp.text.toString()
            activity.mBinding.tvIp.text = currentIp
            
            // Formats the result as country-province-city : isp.
            activity.mBinding.tvAddress.text = apiResponse.data.let {
                "${it.country}-${it.province}-${it.city} : ${it.isp}"
            }
        }
    }
}
