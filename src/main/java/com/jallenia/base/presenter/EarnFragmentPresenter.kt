/*
 * Runs the earn screen's reward requests through the inherited launch helper, with a block that
 * wraps an API call in execute and an onSuccess that checks for Result.Success or Result.Failure.
 * Task and double sign-in rewards can first show a reward ad through BaseActivity and send the
 * request from the ad callback. A successful double sign-in updates the cached user, shows a
 * reward dialog, runs the caller's callback and stores a timestamp. Earn data loading pads the
 * sports list before passing the bean to the view given to the constructor.
 */
package com.jallenia.base.presenter

import android.app.Activity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.PreferenceHelper
import app.redpacket.ReflectiveFactory
import toast.ToastUtils2 as ToastUtils
import earncontract.EarnFragmentView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import cache.UserInfoCache
import java.util.HashMap

/**
 * 赚钱fragment Presenter
 */
class EarnFragmentPresenter(earnFragmentViewInterface: EarnFragmentView) : BasePresenter<ReflectiveFactory<*>>() {

    var earnGoldBean: EarnGoldBean? = null

    /**
     * Used only by getEarnGoldData to deliver the loaded bean.
     */
    val view: EarnFragmentView = earnFragmentViewInterface

    /**
     * 激励任务领取
     * @param pointSecret 任务secret
     * @param checkNet 是否检测网络
     */
    fun sendRequest(activity: Activity?, pointSecret: String, param: HashMap<String, String> = HashMap(), checkNet: Boolean = false, onReceiveComplete: () -> Unit) {
        // With checkNet true, the ad callback calls this method again with checkNet false, so the
        // request is sent only after the ad step.
        if (checkNet) {
            // A null activity falls through to the toast and sends no request.
            activity?.let {
                (it as BaseActivity<*, *>).showRewardAd {
                    sendRequest(activity, pointSecret, param, false, onReceiveComplete)
                }
            } ?: ToastUtils.show("当前网络不稳定，请重新操作")
        } else {
            // The caller's map gets pointSecret written into it. Because the default HashMap is
            // built anew on each call, a call that uses the default shares no map with other
            // calls.
            launch(
                block = {
                    param["pointSecret"] = pointSecret
                    execute { getApi().receiveTaskPoint(param) }
                },
                onSuccess = { data ->
                    if (data is Result.Success<*>) onReceiveComplete()
                    if (data is Result.Failure) ToastUtils.show(data.errorMsg)
                },
                onError = { ToastUtils.showError("当前网络不稳定，请重新操作") }
            )
        }
    }


    /**
     * 领取双倍签到
     * @param activity Activity
     * @param doubleSecret 双倍签到secret
     * @param checkNet 是否检测网络
     */
    fun doubleSign(activity: Activity?,
                   doubleSecret: String,
                   onReceiveComplete: () -> Unit,
                   checkNet: Boolean = false) {
        // With no activity there is nothing to show the ad or dialog on, so the method stops after
        // the toast.
        if (activity == null) {
            ToastUtils.show("当前网络不稳定，请重新操作")
            return
        }

        if (checkNet) {
            (activity as BaseActivity<*, *>).showRewardAd {
                // Both branches send the same request and result handling. The only difference is
                // whether it waits for the reward ad callback.
                launch(
                    block = {
                        receiveDoubleSign(doubleSecret)
                    },
                    onSuccess = { result ->
                        handleDoubleSignResult(activity, result, onReceiveComplete)
                    },
                    onError = {
                        ToastUtils.showError("当前网络不稳定，请重新操作")
                    }
                )

            }
        } else {
            launch(
                block = {
                    receiveDoubleSign(doubleSecret)
                },
                onSuccess = { result ->
                    handleDoubleSignResult(activity, result, onReceiveComplete)
                },
                onError = {
                    ToastUtils.showError("当前网络不稳定，请重新操作")
                }
            )
        }
    }

    /**
     * 网络请求：领取双倍签到
     */
    private suspend fun receiveDoubleSign(doubleSecret: String) = execute {
        // The secret is sent under the doublePointSecret key.
        val params = HashMap<String, String>()
        params["doublePointSecret"] = doubleSecret
        getApi().receiveDoubleSignPoint(params)
    }

    /**
     * 处理双倍签到结果
     */
    private fun handleDoubleSignResult(activity: Activity, result: Any, onReceiveComplete: () -> Unit) {
        if (result is Result.Success<*>) {
            // On success the data is cast to GetGoldBean, so any other payload type would throw
            // here.
            val getGoldBean = result.data as GetGoldBean

            // The cached user's point and money are replaced with the server's totals and saved
            // before the dialog shows them.
            val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
            userBean.apply {
                point = getGoldBean.point
                money = getGoldBean.money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), this)
            }
            DialogHelper.showRewardDialog(
                activity, false,
                getGoldBean.receivePoint,
                getGoldBean.point,
                getGoldBean.money
            )
            // The callback runs after the dialog is shown, and the timestamp below is written
            // after the callback.
            onReceiveComplete()

            // 标志双倍签到领取时间
            PreferenceHelper.putValue("signInfo", System.currentTimeMillis())
        }

        if (result is Result.Failure) {
            ToastUtils.show(result.errorMsg)
        }
    }

    /**
     * 获取赚钱数据
     */
    fun getEarnGoldData() {
        launch(
            block = {
                execute { getApi().getEarnGoldInfo(HashMap<String, String>()) }
            },
            onSuccess = { result ->
                if (result is Result.Success<*>) {
                    // On success the data is cast to EarnGoldBean.
                    val bean = result.data as EarnGoldBean
                    // 运动打卡列表不是6项时补一个空项
                    if (bean.sportsClockInList.size != 6) {
                        // Exactly one empty item is added whenever the count is not 6, so a list
                        // of 5 becomes 6.
                        bean.sportsClockInList.add(EarnGoldBean.SportsClockInList())
                    }
                    view.setEarnData(bean)
                }
            },
            onError = {
            }
        )
    }

}
