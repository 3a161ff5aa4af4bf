/*
 * Implements suspend () -> Result so it can be passed as a plain function. Each call runs a new
 * StepClockinInfoApiCall through execute.
 */
package app.ui.actions

import com.jallenia.base.data.bean.StepClockinInfoBean as StepClockinInfo

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class StepClockinInfoRequest : suspend () -> Result<StepClockinInfo> {
    override suspend fun invoke(): Result<StepClockinInfo> {
        return execute {
            StepClockinInfoApiCall().invoke()
        }
    }
}
