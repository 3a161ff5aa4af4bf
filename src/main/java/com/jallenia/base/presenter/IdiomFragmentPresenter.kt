/*
 * Loads idiom level details and sign-in data through the inherited launch helper. Results go to
 * handler classes rather than inline lambdas. The level request opens a loading dialog before it
 * starts, and the sign-in flow passes this presenter, the callback and the activity to its result
 * handler.
 */
package com.jallenia.base.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialogHolder
import app.presenter.async.IdiomDetailErrorHandler
import app.presenter.async.IdiomDetailResultHandler
import app.presenter.async.IdiomSignRequest
import app.presenter.async.IdiomSignResultHandler
import app.redpacket.ReflectiveFactory
import toast.ToastUtils2 as ToastUtils
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class IdiomFragmentPresenter : BasePresenter<ReflectiveFactory<*>>() {

    /**
     * 按关卡号加载数据
     */
    fun getIdiomGuessDetailInfo(activity: FragmentActivity?, level: Int, receive: (idiomDetail: IdiomGuessDetail) -> Unit) {
        if (activity == null) {
            ToastUtils.show("当前网络不稳定，请重新操作")
            return
        }


        // The loading dialog is opened before the request. The activity is checked for null above,
        // so it is non-null here.
        LoadingDialogHolder.toggleLoading(activity, "数据加载中")

        val params = HashMap<String, String>()
        // The level number is sent as its decimal string, for example level 3 becomes "3".
        params["number"] = "${level}"

        launch(
            block = {
                execute { getApi().getIdiomDetail(params) }
            },
            onSuccess = IdiomDetailResultHandler(receive),
            onError = IdiomDetailErrorHandler()
        )
    }

    /**
     * Loads the earn-gold info; when today has no sign-in yet it signs in and shows the sign-in
     * dialog before onSuccess gets the bean. Failures are ignored.
     */
    fun fetchIdiomSign(activity: FragmentActivity?, onSuccess: (EarnGoldBean) -> Unit) {
        // The IdiomSignRequest constructor reference is passed as the request, and the trailing
        // empty lambda is the error handler.
        launch(::IdiomSignRequest, IdiomSignResultHandler(this, onSuccess, activity)) { }
    }
}
