/*
 * Builds a post body holding the secret under doublePointSecret, hands the API call to execute and
 * returns its result untyped as Any?.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class DoubleSignRequest(
    private val secret: String
) {
    class DoubleSignApiCall(private val postBody: HashMap<String, String>) {
        suspend operator fun invoke() = getApi().receiveDoubleSignPoint(postBody)
    }

    suspend operator fun invoke(): Any? {
        val postBody = HashMap<String, String>().apply {
            put("doublePointSecret", secret)
        }
        // Passes the call as a function reference, so execute decides when to run it.
        return execute(DoubleSignApiCall(postBody)::invoke)
    }
}
