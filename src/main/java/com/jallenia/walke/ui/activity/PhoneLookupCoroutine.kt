/*
 * Looks up the mobile number typed into the activity's input field and, on a 200 response, shows
 * the number and a "province-city : company" line, switching to the main thread for the view
 * updates.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.walke.net.getApiFestival
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneLookupCoroutine(private val activity: IpActivity) {
    
    suspend fun run() {
        runCatching {
            getApiFestival().getMobileInfo(hashMapOf("mobile" to activity.getDataBinding().etMobile.text.toString()))
        }.onSuccess { response ->
            if (response.code == 200) {
                withContext(Dispatchers.Main) {
                    activity.getDataBinding().tvMobile.text=activity.getDataBinding().etMobile.text.toString()
                    activity.getDataBinding().tvAddress.text=response.data.province+"-"+response.data.city+" : "+response.data.company

                }
            }
        }.onFailure {
            activity.showToast("手机号归属地查询失败")
        }
    }
}
