package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * The view model every walke screen gets from its base class. The type argument names the data
 * source a subclass works with; the screens themselves use `BaseViewModel<*>`.
 */
open class BaseViewModel<T> : ViewModel()
