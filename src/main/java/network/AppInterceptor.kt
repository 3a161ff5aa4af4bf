/*
 * Adds four identity headers, taken from AppConfig2, to every request passing through the OkHttp
 * chain.
 */
package network

import app.dialog.AppConfig2
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the ad server which app, build and channel each call comes from. */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value the request already has under that name, so each name is sent
        // once.
        val request = chain.request().newBuilder()
            .header("projectId", AppConfig2.projectId)
            .header("appClient", AppConfig2.appClient)
            .header("channel", AppConfig2.channel)
            .header("packageName", AppConfig2.packageName)
            .build()
        return chain.proceed(request)
    }
}
