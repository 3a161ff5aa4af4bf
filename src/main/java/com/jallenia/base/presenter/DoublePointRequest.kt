/*
 * A suspend function object that sends doublePointSecret as the only map entry to
 * receiveDoublePoint and returns the result wrapped by execute.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

/**
 * 携带 doublePointSecret 请求领取双倍积分
 */
class DoublePointRequest(private val doublePointSecret: String) :
    suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        val data = HashMap<String, String>()
        // A new map is built on each call, so repeated invocations send the same single entry.
        data["doublePointSecret"] = doublePointSecret
        return execute { api.receiveDoublePoint(data) }
    }
}
