/*
 * Loads the lucky turntable data for a fragment. After a null-activity guard, it shows a loading
 * dialog and hands fetching, success handling and failure handling to separate turntable objects
 * through the base launch.
 */
package com.jallenia.base.presenter

import androidx.fragment.app.FragmentActivity
import app.presenter.async.LuckTurntableErrorHandler
import app.presenter.async.TurntableFetcher
import app.presenter.async.TurntableResultHandler
import com.jallenia.base.data.bean.LuckturntableBean
import app.dialog.LoadingDialogHolder
import app.redpacket.ReflectiveFactory as BaseViewInterface
import toast.ToastUtils2

class LuckFragmentPresenter : BasePresenter<BaseViewInterface<*>>() {

    fun fetchLuck(activity: FragmentActivity?, onSuccess: (turnableBean: LuckturntableBean) -> Unit) {
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }
        // The dialog opens before the request starts, and it never opens when the activity is
        // null, because of the early return above.
        LoadingDialogHolder.toggleLoading(activity, "数据加载中")
        launch(
            block = TurntableFetcher()::getTurntableData,
            onSuccess = TurntableResultHandler(onSuccess)::handle,
            onError = LuckTurntableErrorHandler()::invoke
        )
    }
}
