package app.ui.actions

import com.jallenia.base.data.bean.StepClockinInfoBean as StepClockinInfo

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class StepClockinInfoRequest {
    /**
     * Failures come back inside the Result, not thrown.
     */
    suspend operator fun invoke(): Result<StepClockinInfo> {
        return execute {
            StepClockinInfoApiCall().invoke()
        }
    }
}
