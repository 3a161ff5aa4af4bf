package app.presenter.async

import com.jallenia.base.data.net.getApi

/**
 * dosign请求
 */
suspend fun DoSignApiCall() = getApi().doSign(hashMapOf())
