/*
 * Ties first-load and EventBus registration to the view's lifetime. onDestroyView undoes both, so
 * a view rebuilt from the back stack registers and loads again on its next resume.
 */
package com.jallenia.base.base

import org.greenrobot.eventbus.EventBus

/**
 * A BaseFragment that loads its data the first time it is resumed (its page is shown), through
 * lazyLoadData, and that can register itself on EventBus while its view exists.
 */
abstract class BaseLazyFragment<VM, DB> : BaseFragment<VM, DB>() {

    private var loaded = false

    open fun isRegisterEventBus(): Boolean = false

    abstract fun lazyLoadData()

    override fun initView() {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the isRegistered check covers
        // a repeated onViewCreated.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared before the view goes, so the next onResume of a new view calls lazyLoadData
        // again.
        loaded = false
        super.onDestroyView()
    }
}
