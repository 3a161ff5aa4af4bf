package app.presenter.async

import com.jallenia.base.data.net.getApi

/**
 * getEarnGoldInfo 接口请求
 */
suspend fun EarnGoldInfoRequest() = getApi().getEarnGoldInfo(hashMapOf())
