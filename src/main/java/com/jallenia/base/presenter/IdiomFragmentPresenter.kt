package com.jallenia.base.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingHelper
import app.redpacket.ReflectiveFactory
import toast.ToastUtils2 as ToastUtils
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class IdiomFragmentPresenter : BasePresenter<ReflectiveFactory<*>>() {

    /**
     * 按关卡号加载数据
     */
    fun getIdiomDetail(activity: FragmentActivity?, level: Int, receive: (idiomDetail: Any?) -> Unit) {
        if (activity == null) {
            ToastUtils.show("当前网络不稳定，请重新操作")
            return
        }


        // Nothing in this method closes the loading indicator, on success or on failure.
        LoadingHelper.showLoading(activity, "数据加载中")

        val params = HashMap<String, String>()
        // The level is sent as its decimal string, for example 12 becomes "12".
        params["number"] = "${level}"

        launch(
            request = {
                execute { getApi().getIdiomDetail(params) }
            },
            onSuccess = { result ->
                receive(result)
            },
            onFailure = {
                ToastUtils.showError("当前网络不稳定，请重新操作")
            }
        )
    }

}
