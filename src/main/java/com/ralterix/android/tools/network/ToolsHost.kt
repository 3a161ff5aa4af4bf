/*
 * Decides where every tools request and tools web page goes. baseUrl is resolved once, and base
 * parses it lazily. Both rewrite overloads and the interceptor build on base.
 */
package com.ralterix.android.tools.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.GlobalContext

/**
 * The one address the tools module talks to. It is the "host" property of the running Koin
 * container (host.properties, the setting AppConfig2.host reads), else the "tools.host" system
 * property, else http://localhost/. Read once, on first use.
 *
 * The tools services name their endpoints by absolute URLs of several hosts; interceptor sends
 * each request to this address instead, keeping its path and query, so a stand-in server answers
 * them all. The tools pages send the web pages they open the same way.
 */
object ToolsHost {

    /**
     * Used when neither Koin nor the system property gives a non-blank value.
     */
    private const val FALLBACK = "http://localhost/"

    val baseUrl: String by lazy {
        // A failing Koin lookup counts the same as an absent one, and the code falls through to
        // the system property.
        val configured = try {
            GlobalContext.getOrNull()?.getProperty<String>("host")
        } catch (e: Exception) {
            null
        }.takeUnless { it.isNullOrBlank() } ?: System.getProperty("tools.host")
        val url = configured.takeUnless { it.isNullOrBlank() } ?: FALLBACK
        // The trailing slash is added so Retrofit accepts the value as a base URL. For example, a
        // value ending in ":8080" becomes ":8080/".
        if (url.endsWith("/")) url else "$url/"
    }

    /**
     * toHttpUrl throws when baseUrl is not a valid http(s) URL, so the first use of host or
     * rewrite would fail.
     */
    private val base: HttpUrl by lazy { baseUrl.toHttpUrl() }

    /** The host name or address of baseUrl. */
    val host: String get() = base.host

    /** url with the scheme, host and port of baseUrl. */
    fun rewrite(url: HttpUrl): HttpUrl =
        url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()

    /** The text url sent to baseUrl the same way; text that is no http(s) URL is returned as it is. */
    fun rewrite(url: String): String = url.toHttpUrlOrNull()?.let { rewrite(it).toString() } ?: url

    /**
     * Only the scheme, host and port are replaced. Any path in baseUrl is not joined to the
     * request path, so a request for /a?b=1 keeps /a?b=1.
     */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(rewrite(request.url)).build())
    }
}
