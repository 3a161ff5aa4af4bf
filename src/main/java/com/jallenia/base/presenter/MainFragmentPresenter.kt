package com.jallenia.base.presenter

import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.presenter.async.BarrierLaunchAction
import app.presenter.async.ReceiveRandomPoint
import app.presenter.async.ReceiveRandomPointErrorHandler
import app.presenter.async.ReceiveRandomPointHandler
import app.presenter.async.RewardDialogAction
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.RandomDataBean
import config.AppConfig2
import app.dialog.AppContextHolder
import mvp.BaseViewInterface
import toast.ToastUtils2

class MainFragmentPresenter(private val mainFragmentViewInterface: AppConfig2) :
    BasePresenter<BaseViewInterface<*>>() {

    private var retryCount = 0

    private val stepSizes = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)
    /**
     * This is read once when the presenter is built. Later writes to this preference are not seen
     * here.
     */
    private var positionIndex = AppContextHolder.getContext()
        .getSharedPreferences("h5:positionIndex", Context.MODE_PRIVATE)
        .getInt("h5:positionIndex", 0)

    private val randomDataList = ArrayList<RandomDataBean>()

    fun requestAd(activity: FragmentActivity?, onSuccess: () -> Unit) {
        if (retryCount >= 7) {
            return
        }

        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }

        // The activity must be a BaseActivity, or the cast throws.
        BaseActivity.checkAd(
            activity as BaseActivity,
            null,
            BarrierLaunchAction(this, activity, onSuccess),
            3
        )
    }

    fun onRandomClick(activity: FragmentActivity?, type: String, onSuccess: () -> Unit) {
        val sp = AppContextHolder.getContext()
            .getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
        val clickCount = sp.getInt("random:clickCount", 0)

        // 第 5 次点击先经过 BaseActivity 处理，不计数
        if (clickCount == 4) {
            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
                return
            }
            // The cast requires a BaseActivity.
            BaseActivity.checkLogin(
                activity as BaseActivity,
                isExpire = false,
                RewardDialogAction(activity, this, onSuccess, type),
                2
            )
        } else {
            launch(
                block = ReceiveRandomPoint(type),
                onSuccess =
                    ReceiveRandomPointHandler(
                        null,
                        activity,
                        this@MainFragmentPresenter,
                        onSuccess
                    ),
                onError = ReceiveRandomPointErrorHandler()
            )
            // The count advances on every click that reaches this branch, without regard to the
            // request's outcome handlers.
            val newCount = clickCount + 1
            sp.edit { putInt("random:clickCount", newCount) }
        }
    }


}
