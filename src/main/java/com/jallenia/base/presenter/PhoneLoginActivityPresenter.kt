package com.jallenia.base.presenter

import app.redpacket.ReflectiveFactory as BaseViewInterface

/**
 * This class adds no members. All behaviour comes from BasePresenter.
 */
class PhoneLoginActivityPresenter: BasePresenter<BaseViewInterface<*>>()
