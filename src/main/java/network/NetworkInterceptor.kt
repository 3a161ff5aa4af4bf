/*
 * Rebuilds each request with an Accept: application/json header and passes it down the OkHttp
 * chain.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the ad server for JSON on every request that goes out, redirects included. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }
}
