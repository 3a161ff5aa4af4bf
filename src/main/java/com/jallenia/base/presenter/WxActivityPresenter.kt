package com.jallenia.base.presenter

import app.redpacket.ReflectiveFactory

/**
 * 描述 微信Presenter
 */
class WxActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {
}
