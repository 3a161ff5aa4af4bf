/*
 * Calls lazyLoadData on the first onResume after each view is created. onDestroyView clears the
 * mark, so a recreated view loads again. loadData from the base class still runs in onViewCreated.
 */
package com.ralterix.android.tools.base

/**
 * A BaseFragment that loads its data the first time it is resumed (its page is shown), through
 * lazyLoadData. manualClick and appFromBackground are hooks each page declares.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>?> : BaseFragment<VM>() {

    private var loaded = false

    abstract fun lazyLoadData()

    abstract fun manualClick()

    abstract fun appFromBackground()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        loaded = false
        super.onDestroyView()
    }
}
