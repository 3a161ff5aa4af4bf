/*
 * Suspending function object that runs GuaguaInfoRequest through execute and returns its Result of
 * GuaGuaBean.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class GuaguaInfoCoroutine : suspend () -> Result<GuaGuaBean> {
    override suspend fun invoke() = execute {
        GuaguaInfoRequest().invoke()
    }
}
