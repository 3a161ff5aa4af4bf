/*
 * Declares a presenter over BasePresenter with a ReflectiveFactory type argument and no members of
 * its own.
 */
package com.jallenia.base.presenter

import app.redpacket.ReflectiveFactory

class GuaguaActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {

}
