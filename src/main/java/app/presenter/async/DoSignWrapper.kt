/*
 * Runs the sign request inside execute so callers receive a Result of GetGoldBean.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

/**
 * dosign执行
 */
suspend fun DoSignWrapper(): Result<GetGoldBean> {
    return execute { DoSignApiCall() }
}
