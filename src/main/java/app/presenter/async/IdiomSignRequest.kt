/*
 * Fetches earn-gold info before signing, with EarnGoldInfoRequest's call wrapped in execute to
 * return a Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

/**
 * 签到前获取赚金币信息
 */
suspend fun IdiomSignRequest(): Result<EarnGoldBean> {
    return execute { EarnGoldInfoRequest().invoke() }
}
