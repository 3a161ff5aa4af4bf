package com.jallenia.base.presenter

import mvp.BaseViewInterface

/**
 * This class adds no members. All behaviour comes from BasePresenter.
 */
class MyFragmentPresenter : BasePresenter<BaseViewInterface<*>>()
