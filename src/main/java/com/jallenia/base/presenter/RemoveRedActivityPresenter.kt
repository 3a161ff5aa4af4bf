/*
 * An empty presenter that only fixes the BasePresenter type parameter.
 */
package com.jallenia.base.presenter

import app.redpacket.ReflectiveFactory

class RemoveRedActivityPresenter : BasePresenter<ReflectiveFactory<*>>(){

}
