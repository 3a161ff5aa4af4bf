/*
 * Four singleton states of a splash ad request; being objects, they carry no data and are compared
 * by identity.
 */
package com.ralterix.android.ad.core.splash

/** Where a splash ad request stands. */
sealed class SplashState {
    object SplashStateIdle : SplashState()

    /** No splash ad this time: the screen is gone or the last one was too recent. */
    object SplashStateBlocked : SplashState()

    object SplashStateLoading : SplashState()

    object SplashStateFinished : SplashState()
}
