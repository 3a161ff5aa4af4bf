/*
 * Carries the step number into a new StepClockinRewardsApiCall and wraps its response in execute,
 * giving a Result of BarrierBean.
 */
package app.ui.actions

import com.jallenia.base.data.bean.BarrierBean

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class StepClockinRewardsRequest(private val stepNumber: Int) : suspend () -> Result<BarrierBean> {
    override suspend fun invoke(): Result<BarrierBean> {
        return execute {
            StepClockinRewardsApiCall(stepNumber).invoke()
        }
    }
}
