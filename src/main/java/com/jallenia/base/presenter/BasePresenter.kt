/*
 * A ViewModel base class that runs suspend work on the IO dispatcher and routes the outcome to
 * callbacks, and that shows the reward dialog after points are claimed. The confirm button of that
 * dialog starts a reward ad, whose handler gets the dialog, this presenter, the double secret and
 * the cached user bean.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.redpacket.ReflectiveFactory
import reflection.getTypeArgumentClass
import com.jallenia.base.base.BaseActivity
import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cache.UserInfoCache

open class BasePresenter<R : ReflectiveFactory<*>> : ViewModel() {
    init {
        // Builds an R through its no-arg constructor on first access; the Lazy itself is not kept
        lazy { getTypeArgumentClass(this).getDeclaredConstructor().newInstance() as R }
    }


    /**
     * runCatching catches every Throwable from block, cancellation included. The callbacks then
     * run in viewModelScope's context, not on IO.
     */
    fun <T> launch(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            Log.getStackTraceString(it)
            onError(it)
        }
    }

    //显示翻倍按钮对话框
    fun showPointDialog(
        activity: Activity?,
        doubleSecret: String,
        isCanAccessDoublePoint: Boolean,
        receivePoint: Int,
        point: Int,
        money: Float,
        receiveCash: Int = 0,
        isForceAccessIsVisible: Boolean = false
    ) {
        // The cache is updated before the null-activity check, so the new totals are saved even
        // when no dialog is shown.
        val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
        userBean.point = point //领取后的金币
        userBean.money = money //领取后的红包
        UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)
        // When nothing was received (receivePoint 0 and receiveCash 0), the dialog gets 10. With
        // receivePoint 5 and receiveCash 0, it gets 0.
        val receiveCash2 = if (receivePoint == 0 && receiveCash == 0) {
            10
        } else {
            receiveCash
        }
        val act = activity ?: run {
            ToastUtils2.show("当前网络不稳定，请重新操作")
            return
        }
        DialogHelper.showRewardDialog(
            activity = act,
            isDouble = isCanAccessDoublePoint,
            point = receivePoint,
            coin = point,
            money = money,
            fragementNum = receiveCash2,
            onOK = {
                val ctx = activity ?: run {
                    ToastUtils2.show("当前网络不稳定，请重新操作")
                    return@showRewardDialog
                }

                (ctx as BaseActivity<*, *>).showRewardAd(
                    onReward = DoubleSignDialogAction(
                        dialog = it,
                        presenter = this,
                        doubleSecret = doubleSecret,
                        userBean = userBean,
                        activity = activity,
                        receivePoint = receivePoint
                    )
                )

            },
            onCancel = {}
        )
    }
}
