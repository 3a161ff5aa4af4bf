/*
 * Requests step clockin info from the API with an empty parameter map, and StepClockinInfoRequest
 * runs it inside execute.
 */
package app.ui.actions

import com.jallenia.base.data.bean.StepClockinInfoBean as StepClockinInfo

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi

class StepClockinInfoApiCall {
    suspend operator fun invoke(): BaseResponse<StepClockinInfo> {
        return getApi().getStepClockinInfo(hashMapOf())
    }
}
