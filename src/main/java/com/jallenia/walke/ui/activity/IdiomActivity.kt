/*
 * A screen whose only setup attaches a SwitchClickListener with argument 1 to the back icon
 * through the view binding; the layout comes from activity_idiom and nothing is observed.
 */
package com.jallenia.walke.ui.activity

import app.handlers.SwitchClickListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityIdiomBinding
import com.day.walker.R

class IdiomActivity : BaseActivity<BaseViewModel<*>,ActivityIdiomBinding>() {

    companion object {
        @JvmField
        val NO_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_idiom

    override fun initDataObserver() {

    }


    override fun initView() {
        getBinding().ivBack.setOnClickListener(SwitchClickListener(1, this))
    }
}
