/*
 * Presenter methods for the race screen, most of which start a request through the inherited
 * launch with a request, a result handler and an error handler. Three methods stop before any
 * request when the activity is null, showing the unstable-network toast. receiveTaskReward checks
 * the activity only after its request returns. Results reach callers through callbacks, and reward
 * results go on to showPointDialog.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.presenter.async.StartSignContinuation
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.activity.RaceRuleActivity
import app.dialog.LoadingDialogHolder
import app.presenter.async.JoinRaceErrorHandler
import app.presenter.async.JoinRaceReceive
import app.presenter.async.RaceDialogJob
import app.redpacket.ReflectiveFactory
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

/**
 * 描述 比赛页面Presenter
 */
class RaceActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {


    /**
     * 获取报名记录
     */
    fun getEntryRecord(activity:Activity?,map:HashMap<String, Int>, callback: (RaceBean)->Unit) {
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }
        LoadingDialogHolder.toggleLoading(activity, "加载中")
        // The loading dialog is dismissed in both the result handler and the error handler, so it
        // closes whichever one runs.
        launch({ execute { api.getEntryRecord(map) } }, { result ->
            LoadingDialogHolder.dismiss()
            if (result is Result.Success) {
                callback(result.data)
            }
            if (result is Result.Failure) {
                ToastUtils2.showMessage(result.errorMsg)
            }
            LoadingDialogHolder.dismiss()
        }, {
            ToastUtils2.showMessage("当前网络不稳定，请重新操作")
            LoadingDialogHolder.dismiss()
        })
    }

    /**
     * 提交比赛进度，成功后回调 onJoined
     */
    fun reportRaceProgress(activity:Activity?,map:HashMap<String, Int>, onJoined: () -> Any?) {
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }
        // RaceDialogJob receives onJoined and this presenter, so onJoined is called from that job
        // and not here.
        launch(
            JoinRaceReceive(map),
            { result -> RaceDialogJob(result, activity, onJoined, this).run() },
            JoinRaceErrorHandler()
        )
    }

    // 领取奖励  /competition/receivePoint
    fun receiveTaskReward(activity:Activity?,map:HashMap<String, String>, onDone: () -> Any?) {
        launch({ execute<GetGoldBean> { api.completeTask("/competition/receivePoint", map) } }, { result ->
            if (result is Result.Success) {
                val data = result.data
                val doublePointSecret = data.doublePointSecret
                // Only a value of exactly 1 enables the double-point option; 0 or any other value
                // disables it.
                val canReceiveDouble = data.accessDoublePoint == 1
                val receivePoint = data.receivePoint
                val point = data.point
                val money = data.money

                // The activity is checked only after the request has been sent. With a null
                // activity, no dialog is shown and onDone is skipped.
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                    return@launch
                }

                // doublePointSecret is asserted non-null, so a success response without it throws
                // here, before onDone runs.
                showPointDialog(
                    activity,
                    doublePointSecret!!,
                    canReceiveDouble,
                    receivePoint,
                    point,
                    money
                )
                // Runs only on success with a non-null activity, after showPointDialog has been
                // called.
                onDone()
            } else {
                // Non-success results are shown using their toString text.
                ToastUtils2.showToast(result.toString())
            }
        }, { ToastUtils2.showMessage("当前网络不稳定，请重新操作") })
    }

    /** 比赛规则 */
    fun showGoldExchangRootDialog(activity: Activity) {
        // Opens the rule screen directly, without a request or any presenter state.
        activity.startActivity(Intent(activity, RaceRuleActivity::class.java))
    }

    /**
     * 获取赚金币信息，当天还没签到时先签到，然后把数据交给 onSuccess。
     */
    fun checkBtnClicked(activity: FragmentActivity?, onSuccess: (EarnGoldBean) -> Unit) {
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }
        // An empty map is sent. onSuccess is not called here; it is handed to
        // StartSignContinuation together with this presenter and the activity.
        launch(
            { execute { api.getEarnGoldInfo(HashMap<String, String>()) } },
            StartSignContinuation(this, onSuccess, activity),
            { ToastUtils2.showMessage("当前网络不稳定，请重新操作") }
        )
    }
}
