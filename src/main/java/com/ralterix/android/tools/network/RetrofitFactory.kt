/*
 * Holds the single Retrofit setup used by the tools module. All services share one OkHttpClient.
 * Its first interceptor adds the headers, and ToolsHost.interceptor, which runs after it, then
 * moves the request to the configured host, so the headers survive the rewrite. Answers are parsed
 * by a small Gson converter that handles response bodies only.
 */
package com.ralterix.android.tools.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.tools.common.Tools
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the tools module's Retrofit services. Every request goes to ToolsHost, carries the user's
 * token and the app's version, channel, projectId and appClient from Tools as headers (once
 * Tools.init has run), and its JSON answer is read with Gson.
 */
class RetrofitFactory private constructor() {

    /**
     * One Gson instance, shared by every service built here.
     */
    private val gson = Gson()

    /**
     * Connect, read and write each time out after 15 seconds.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // The token header is set on every request, before the other headers that can fail.
            builder.header("token", Tools.token)
            // version, channel, projectId and appClient exist once Tools.init has run.
            runCatching {
                // If Tools is not initialised and reading a value throws, the remaining headers
                // are skipped but the request is still sent. Any header set before the failing one
                // stays.
                builder.header("version", Tools.version)
                    .header("channel", Tools.channel)
                    .header("projectId", Tools.projectId)
                    .header("appClient", Tools.appClient)
            }
            chain.proceed(builder.build())
        }
        .addInterceptor(ToolsHost.interceptor)
        .build()

    /**
     * Each call builds a new Retrofit on the shared client. Retrofit rejects a baseUrl whose path
     * does not end in "/", which ToolsHost.baseUrl always satisfies.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverter(gson))
        .build()
        .create(service)

    /** Reads the JSON answers with Gson. */
    private class GsonConverter(private val gson: Gson) : Converter.Factory() {

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // TypeToken keeps the generic arguments. For example, BaseResponse<RateBean> parses
            // its data field as a RateBean.
            val adapter = gson.getAdapter(TypeToken.get(type))
            // use closes the body after reading, even when parsing throws.
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
        }

    }

    /**
     * Created eagerly on first access to the companion; getInstance and the field return the same
     * object.
     */
    companion object {
        @JvmField
        val instance = RetrofitFactory()

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance
    }
}
