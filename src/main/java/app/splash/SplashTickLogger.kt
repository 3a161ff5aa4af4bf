/*
 * Logs each countdown tick as whole seconds left, for example 4999 ms as 4.
 */
package app.splash

import app.logging3.Logger

internal object SplashTickLogger : Function1<Long, Unit> {
    override fun invoke(millis: Long) {
        Logger.log("CJAdSdk.AdLoad.Splash", "Splash tick left ${millis / 1000} s.")
    }
}
