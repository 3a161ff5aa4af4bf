package app.http

import app.chain.ExchangeCodec
import app.chain.RealInterceptorChain
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Opens a connection to the target server and proceeds to the next interceptor. The network might
 * be used for the returned response, or to validate a cached response with a conditional GET.
 */
object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Cast fails for any chain other than RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val exchange: Exchange
        val call = realChain.call
        synchronized(call) {
            // The call must still accept exchanges and have no request or response body open,
            // otherwise a second exchange would overlap the first.
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        val exchangeFinder = call.exchangeFinder!!
        val client = call.client
        // We need the network to satisfy this request. Possibly for validating a conditional GET.
        val doExtensiveHealthChecks = realChain.request.method != "GET"
        // 创建 httpCodec
        val codec: ExchangeCodec
        try {
            // A failure while finding a connection is recorded on the finder before rethrowing so
            // later attempts can avoid the failed route.
            codec = exchangeFinder.findHealthyConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis,
                    realChain.writeTimeoutMillis, client.pingIntervalMillis,
                    client.retryOnConnectionFailure, doExtensiveHealthChecks).newCodec(client, realChain)
        } catch (e: RouteException) {
            exchangeFinder.trackFailure(e.lastConnectException)
            throw e
        } catch (e: IOException) {
            exchangeFinder.trackFailure(e)
            // Plain IO errors are wrapped so callers see one exception type for connection setup.
            throw RouteException(e)
        }
        exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        // Both bodies are marked open under the call lock before proceeding, matching the checks
        // above.
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // Cancellation is checked after the exchange is set so a cancel during connection setup
        // stops the chain here.
        if (call.canceled) {
            throw IOException("Canceled")
        }
        //之后就是下一个责任链节点
        return realChain.copy(exchange = exchange).proceed(realChain.request)
    }

}
