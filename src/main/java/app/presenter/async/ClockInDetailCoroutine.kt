/*
 * Suspending function object that runs ClockInDetailRequest through execute and returns its Result
 * of ClockInInfoBean.
 */
package app.presenter.async

import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class ClockInDetailCoroutine : suspend () -> Result<ClockInInfoBean> {
    override suspend fun invoke() = execute {
        ClockInDetailRequest().invoke()
    }
}
