/*
 * Passes the map to api.doBindWechat inside execute and returns whatever execute returns.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

/**
 * 绑定微信流程
 */
suspend fun bindWechatCoroutine(map: HashMap<String, String>) = run {
    execute {
        api.doBindWechat(map)
    }
}
