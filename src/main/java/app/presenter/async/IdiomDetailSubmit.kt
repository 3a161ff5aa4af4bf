/*
 * Suspending action that claims double points after an idiom detail submission: it sends the held
 * secret as the only parameter to the double-point endpoint and returns the resulting Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * 成语详情提交后领取双倍积分
 */
class IdiomDetailSubmit(private val doubleSecret: String) : suspend () -> Result<GetGoldBean> {
    override suspend operator fun invoke(): Result<GetGoldBean> {
        val params = hashMapOf<String, String>().apply {
            put("doublePointSecret", doubleSecret)
        }
        return execute { api.receiveDoublePoint(params) }
    }
}
