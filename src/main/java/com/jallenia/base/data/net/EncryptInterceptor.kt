/*
 * Runs first on the shared client from RetrofitFactory, so the logger after it sees the request
 * with the token already added and the body already encrypted.
 */
package com.jallenia.base.data.net

import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import cache.UserInfoCache
import com.google.gson.Gson
import com.google.gson.internal.CipherUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user's token with every request, as the header "token" (left out while there is no
 * token yet), and encrypts the form body of every request that does not carry the header
 * "Encrypt: notNeed": its fields become one JSON object, AES-encrypted with AppConfig2.requestKey
 * (CipherUtils.aesEncrypt) and sent as the single form field "data". The "Encrypt" header is only
 * a marker and is not sent. Other bodies and the responses pass unchanged.
 */
class EncryptInterceptor : Interceptor {

    /**
     * One Gson serves all requests; it only serializes a map of strings.
     */
    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Read on every request, so a new login's token applies from the next call.
        val token = UserInfoCache.getToken(AppContextHolder.getContext())
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        // Checked before the body is touched, so a marked request keeps its plain form.
        if (request.header("Encrypt") == "notNeed") {
            builder.removeHeader("Encrypt")
            return chain.proceed(builder.build())
        }
        val body = request.body
        if (body is FormBody) {
            // Field order is kept, so the JSON reads like the form it replaces.
            val fields = LinkedHashMap<String, String>()
            for (i in 0 until body.size) {
                // A repeated field name keeps only its last value. Example: a=1&b=x becomes
                // {"a":"1","b":"x"} before encryption.
                fields[body.name(i)] = body.value(i)
            }
            val data = CipherUtils.aesEncrypt(gson.toJson(fields), AppConfig2.requestKey)
            // The method stays the same; the new FormBody is form-urlencoded and holds only the
            // one field.
            builder.method(request.method, FormBody.Builder().add("data", data).build())
        }
        return chain.proceed(builder.build())
    }
}
