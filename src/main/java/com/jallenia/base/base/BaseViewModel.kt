/*
 * Gives screens one coroutine helper: launch ties the request to viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model every walke screen gets from its base class. The type argument names the data
 * source a subclass works with; the screens themselves use `BaseViewModel<*>`.
 */
open class BaseViewModel<T> : ViewModel() {

    /** Runs request on the IO dispatcher, then hands its result or failure back on the main thread. */
    fun <R> launch(request: suspend () -> R, onSuccess: (R) -> Unit, onFailure: (Throwable) -> Unit) =
        viewModelScope.launch {
            // runCatching wraps only the IO call. onSuccess or onFailure then run back on the main
            // dispatcher, with the value or with the exception request threw.
            runCatching { withContext(Dispatchers.IO) { request() } }
                .onSuccess(onSuccess)
                .onFailure(onFailure)
        }
}
