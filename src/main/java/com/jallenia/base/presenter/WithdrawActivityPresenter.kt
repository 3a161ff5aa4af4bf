package com.jallenia.base.presenter

import androidx.lifecycle.MutableLiveData
import app.redpacket.ReflectiveFactory

/**
 * 描述 提现Presenter
 */
class WithdrawActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {
    val balanceOptions = MutableLiveData<java.util.ArrayList<String?>>()

    /**
     * -1 means no option is selected; otherwise an index into balanceOptions.
     */
    var selectedIndex: Int = -1
}
