/*
 * Logs a thrown failure under the ad HTTP tag, setting the tag again before every log.
 */
package com.ralterix.android.ad.network

import app.logging3.Logger2

/** Logs a failure of a call run on the IO dispatcher before it reaches the caller. */
object DefaultHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.forest.setTag("CJAdSdk.AdHttp")
        Logger2.forest.logThrowable(throwable)
    }
}
