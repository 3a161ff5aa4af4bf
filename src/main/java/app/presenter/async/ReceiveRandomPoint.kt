/*
 * Claims a random point reward when a coin is tapped by sending the point string as the only
 * parameter; the result is returned as Any? with no typed Result.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * 点击金币时领取随机积分
 */
class ReceiveRandomPoint(private val point: String) {
    suspend operator fun invoke(): Any? {
        val params = hashMapOf<String, String>().apply {
            put("point", point)
        }
        return execute { api.receiveRandomPoint(params) }
    }
}
