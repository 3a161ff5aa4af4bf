/*
 * Drives the main fragment's barrier and random-point rewards. Entering a barrier goes through a
 * reward ad whose reward action receives this presenter. Receiving a point either launches the
 * request directly or, on the fifth stored click, shows a reward ad instead. The click count and
 * H5 position index live in shared preferences, and the user is re-read from the cache on each
 * access.
 */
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
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import contract.AppConfig2
import app.dialog.AppContextHolder
import cache.UserInfoCache
import app.redpacket.ReflectiveFactory as BaseViewInterface
import toast.ToastUtils2

class MainFragmentPresenter(val view: AppConfig2) :
    BasePresenter<BaseViewInterface<*>>() {

    private var retryCount = 0

    val h5Types = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)
    /**
     * This is read from preferences once, when the presenter is built, with a default of 0. Later
     * writes to that key do not update this field.
     */
    var h5PositionIndex = AppContextHolder.getContext()
        .getSharedPreferences("h5:positionIndex", Context.MODE_PRIVATE)
        .getInt("h5:positionIndex", 0)

    val randomDataList = ArrayList<RandomDataBean>()

    /**
     * Barrier levels passed through this presenter; from 7 on, a barrier bubble pays a fixed amount
     * instead.
     */
    var barrierCount = 0

    /** The cached user, read afresh on each access. */
    val user: UserBean
        get() = UserInfoCache.getUserInfo(AppContextHolder.getContext())

    fun enterBarrier(activity: FragmentActivity?, onSuccess: () -> Unit) {
        if (retryCount >= 7) {
            return
        }

        // The activity must be a BaseActivity because it is cast below to show the reward ad.
        // BarrierLaunchAction then runs on reward with this presenter and onSuccess.
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }

        (activity as BaseActivity<*, *>).showRewardAd(
            onReward = BarrierLaunchAction(this, activity, onSuccess)
        )
    }

    fun receivePoint(activity: FragmentActivity?, type: String, onSuccess: () -> Unit) {
        val sp = AppContextHolder.getContext()
            .getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
        // Example: a stored 3 launches the request and stores 4. The next call sees 4 and takes
        // the reward-ad path, which this method does not increment.
        val clickCount = sp.getInt("random:clickCount", 0)

        // 第 5 次点击先经过 BaseActivity 处理，不计数
        if (clickCount == 4) {
            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
                return
            }
            (activity as BaseActivity<*, *>).showRewardAd(
                isExpire = false,
                RewardDialogAction(activity, this, onSuccess, type)
            )
        } else {
            launch(
                block = { ReceiveRandomPoint(type)() as Result<BarrierBean> },
                onSuccess =
                    ReceiveRandomPointHandler(
                        activity,
                        this@MainFragmentPresenter,
                        onSuccess
                    ),
                onError = ReceiveRandomPointErrorHandler()
            )
            // The click is counted as soon as the request is launched, not when it succeeds, so a
            // failed claim still uses up a click.
            val newCount = clickCount + 1
            sp.edit { putInt("random:clickCount", newCount) }
        }
    }


}
