package com.ralterix.android.tools.base

import androidx.lifecycle.ViewModel

/**
 * The view model every tools screen gets from its base class. The type argument names the
 * repository a subclass reads from; the screens themselves use `BaseViewModel<*>`.
 */
open class BaseViewModel<T> : ViewModel()
