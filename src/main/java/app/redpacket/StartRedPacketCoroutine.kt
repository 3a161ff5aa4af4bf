/*
 * Requests the red-packet reward with an empty parameter map, unlike the double claim's
 * doublePointSecret, and returns whatever Result execute wraps.
 */
package app.redpacket

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * 调用 receiveRedPacketPoint 并返回请求结果 [Result]。
 */
suspend fun startRedPacketCoroutine(): Result<GetGoldBean> {
    return execute {
        getApi().receiveRedPacketPoint(HashMap())
    }
}
