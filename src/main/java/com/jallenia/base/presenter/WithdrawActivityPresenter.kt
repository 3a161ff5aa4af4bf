package com.jallenia.base.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.handlers.WithdrawQueryCallback
import app.handlers.WithdrawResultCallback
import app.presenter.async.PostWithdrawFlow
import app.presenter.async.WithdrawPostCoroutine
import app.presenter.async.withdrawFailureCoroutine
import app.redpacket.ReflectiveFactory
import app.withdraw.WithdrawMethodFetcher
import app.withdraw.WithdrawQueryFetcher
import com.jallenia.walke.ui.activity.WithDrawActivity
import kotlinx.coroutines.launch

/**
 * 描述 提现Presenter
 */
class WithdrawActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {
    val balanceOptions = MutableLiveData<java.util.ArrayList<String>>()

    /**
     * -1 means no option is selected; otherwise an index into balanceOptions.
     */
    var selectedIndex: Int = -1

    /**
     * The withdraw method the server allows this user, as getWithdrawMethod last answered.
     */
    var lockId: Int = 0

    /**
     * Loads the amounts that can be withdrawn into balanceOptions.
     */
    fun PostWithdrawAsync() {
        launch(PostWithdrawFlow(), { WithdrawPostCoroutine(this, it) }, { withdrawFailureCoroutine(it) })
    }

    /**
     * Asks which withdraw method the user may use; the answer lands in lockId.
     */
    suspend fun requestWithdrawType(activity: WithDrawActivity) {
        WithdrawMethodFetcher.withdrawMethod(WithdrawResultCallback(activity))
    }

    /**
     * Looks up the outcome of the user's last withdrawal and tells it (paid, refused and to be
     * resubmitted, or still in progress); when there is none to tell, onNone runs.
     */
    fun requestOutcome(activity: WithDrawActivity, onNone: (() -> Unit)?) {
        viewModelScope.launch {
            WithdrawQueryFetcher.withdrawQueryResult(WithdrawQueryCallback(activity, onNone))
        }
    }
}
