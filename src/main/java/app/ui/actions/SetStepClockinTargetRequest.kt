/*
 * Wraps setStepClockinTarget as a suspend function returning Result<StepClockinInfoBean>, so it
 * can be passed as a block.
 */
package app.ui.actions

import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute

class SetStepClockinTargetRequest(private val stepNumber: Int) : suspend () -> Result<StepClockinInfoBean> {
    override suspend fun invoke() = execute {
        val map = HashMap<String, String>()
        // Parameters are strings, so a target of 8000 is sent as "8000".
        map["stepNumber"] = stepNumber.toString()
        getApi().setStepClockinTarget(map)
    }
}
