/*
 * Requests step clockin rewards for a given step count and returns a BarrierBean response.
 */
package app.ui.actions

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.BaseResponse

import com.jallenia.base.data.net.getApi

class StepClockinRewardsApiCall(private val stepNumber: Int) {
    suspend operator fun invoke(): BaseResponse<BarrierBean> {
        // The step number is sent as a decimal string under the key stepNumber, so 8000 becomes
        // "8000".
        val data = hashMapOf<String, String>().apply {
            put("stepNumber", stepNumber.toString())
        }
        return getApi().getStepClockinRewards(data)
    }
}
