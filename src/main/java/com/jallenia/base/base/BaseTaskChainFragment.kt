/*
 * Runs a start-up sequence of dialog steps for a host fragment, then loads the main screen's data.
 * startTaskChain builds an ordered list of steps from cached state: the red-packet closed flag,
 * the last sign date, the privacy agreement and the activity-recognition permission. It hands that
 * list to a chain runner, together with a lambda that calls close(), and starts the first step
 * whose canSkip returns true. The steps call back into the overridden host methods, and each of
 * those shows a dialog and resumes the chain through the callback it was given. close() then calls
 * initMain, which fetches double-mode, barrier and point data through launchCoroutine and pushes
 * the results into appConfig.
 */
package com.jallenia.base.base

import app.handlers.ViewClickHandler as PrivacyDisagreeAction
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.t_2
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import cache.UserInfoCache
import app.redpacket.DoubleDialogClickHandler as DoubleOpenAction
import app.redpacket.ChainResumeAction as DoubleSkipAction
import app.redpacket.ChainPermissionCallback as PermissionResultCallback
import app.redpacket.ResultCallbackLambda as PrivacyAgreeAction
import app.redpacket.signNoOpErrorHandler
import app.redpacket.startSignSuspend
import app.redpacket.StartSignCoroutine
import app.redpacket.NoOpLambda
import ad.loader.AdLoadCallback as TaskCallback
import app.channel.AdChannel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.fragment.MainFragment
import com.day.walker.R
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.handlers.DialogShowListener2
import app.idiom.DateConfig.UserInfoProvider as DateUtil
import app.anim.LightAnimator as ViewAnimUtil
import contract.AppConfig2 as TaskChainHost
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import permission.PermissionUtil as ActivityRecognitionPermissionUtils
import permission.PermissionUtil
import app.ui.actions.ErrorWrapper as RedPacketCloseAction
import app.util4.ScreenUtil
import state.LaunchState
import step.StepProvider as StepCounter
import ad.workflow.ActivityAdFlow as DoubleModeTask
import ad.workflow.RewardAdFlow as RedPacketTask
import ad.workflow.FullScreenAdFlow as SignTask
import ad.workflow.BannerAdFlow as StepPermissionTask
import ad.workflow.NextStep
import ad.workflow.AdHost as TaskChainCallback
import taskchain.AdLoadTask
import flow.FlowStep as ChainTask
import taskchain.InterstitialTask
import taskchain.PrivacyTask
import flow.WorkFlow as TaskChain
import app.dialog.ViewResetOnDismiss as AnimStopDismissListener
import app.dialog.AppContextHolder
import app.dialog.AppConfig2 as ChannelConfig
import app.dialog.DialogShowListener
import app.dialog.DialogAction as DismissClickAction
import app.dialog.DialogButtonListener as DismissOpenAction
import app.dialog.DismissThenRunAction as DismissThenAction
import app.dialog.DialogHelper as PrivacyDialogs
import app.dialog.DialogActionHandler as RedPacketOpenAction
import com.ralterix.android.tools.common.clickDelay as onThrottledClick

/**
 * Several methods cast this to MainFragment, so a subclass that is not a MainFragment throws
 * ClassCastException on the first such call.
 */
abstract class BaseTaskChainFragment<VM, DB> : BaseFragment<VM, DB>(), TaskChainCallback
        where VM : BaseViewModel<*>, DB : ViewDataBinding {

    var earnGoldBean: EarnGoldBean? = null

    // When false, showInterstitial shows no dialog and advances the chain at once, so this must be
    // true before the double-mode step runs.
    var doubleMode: Boolean = false

    // Last barrier-progress value. It is used as the storm level whenever the request is skipped,
    // fails or returns a non-success result.
    var continuityNumber: Int = 0

    var sessionTag: String = ""

    // The lazy runs getMainFragment on the first read of appConfig, not at construction. Its
    // result must implement TaskChainHost, or that first read throws ClassCastException.
    private val appConfigLazy: Lazy<*> = lazy { getMainFragment() }

    val appConfig: TaskChainHost by appConfigLazy as Lazy<TaskChainHost>

    // Runs startSignSuspend in lifecycleScope and passes its result to a StartSignCoroutine that
    // holds this fragment and the step callback. Any thrown exception goes to
    // signNoOpErrorHandler.
    override fun showFullScreen(callback: SignTask.SignTaskStep) {
        Log.e("xgx-startover", " -> 弹签到")
        launchCoroutine(
            ::startSignSuspend,
            StartSignCoroutine(this, callback)::invoke,
            ::signNoOpErrorHandler
        )
    }

    // Runs when the chain's completion lambda calls it. A cached point balance of exactly 0 makes
    // initMain use local defaults without network calls; any other value triggers the fetches. It
    // clears the LaunchState flag that startTaskChain set.
    override fun close() {
        Log.e("xgx-startover", " -> 启动完成")

        val localUserInfo = UserInfoCache.getUserInfo(AppContextHolder.getContext())
        if (localUserInfo.point == 0) {
            initMain(true)
        } else {
            initMain(false)
        }

        LaunchState.flag = false
    }

    // Supplies the object behind appConfig, resolved lazily on first use.
    abstract fun getMainFragment(): MainFragment

    // Receives the current step count from startTaskChain when no permission step is needed.
    open fun onStepsUpdated(steps: Int) {}

    /**
     * Whether the screen runs the start-up chain; screens that do answer true.
     */
    open fun isTaskChainEnabled(): Boolean = false

    // With useDefaults true, no requests are made: the countdown starts at 0 and the storm level
    // comes from continuityNumber. With false, three independent coroutines start, and they may
    // finish in any order. Each handler reference creates its own stateless instance.
    fun initMain(useDefaults: Boolean) {
        if (!useDefaults) {
            launchCoroutine(DoubleInfoHandler()::loader, DoubleInfoHandler()::success, DoubleInfoHandler()::error)
        } else {
            appConfig.startCountDown(0)
        }
        if (!useDefaults) {
            launchCoroutine(::barrierProgressLoader, ::barrierProgressSuccess, ::barrierProgressError)
        } else {
            appConfig.setStormLevel(continuityNumber)
        }

        if (!useDefaults) {
            launchCoroutine(PointInfoHandler()::loader, PointInfoHandler()::success, PointInfoHandler()::error)
        }
    }

    // Shows the red-packet dialog. On a debug build it skips the dialog and runs the close action
    // directly, so the chain moves on.
    override fun showReward(callback: RedPacketTask.RedPacketStep) {
        Log.e("xgx-startover", " -> 展示红包")
        val requireActivity1 = requireActivity()
        appConfig.getAppName()
        val open = RedPacketOpenAction(2, this, callback)
        val onClose = RedPacketCloseAction(this, callback, 1)
        if (!com.google.gson.internal.c.isDebugBuild(requireActivity1)) {
            // The layout comes from the AdChannel entry whose packageName matches the running app.
            val layout = AdChannel.values().find { it.packageName == requireActivity1.packageName }?.redPacketLayoutRes ?: 0
            val dialog = Dialog(requireActivity1, R.style.NewADDialogStyle)
            val view = LayoutInflater.from(requireActivity1).inflate(layout, null)
            val ivOpen = view.findViewById<ImageView>(R.id.iv_open)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            val tv88 = view.findViewById<TextView>(R.id.tv_88)
            ivClose.alpha = 1.0f
            // After 3000 ms, a t_2 task built around the close button is posted on the dialog
            // view.
            view.postDelayed(t_2(6, ivClose), 3000L)
            ViewAnimUtil.enable(ivOpen)
            // Clicks on both buttons are throttled to one per 2000 ms. Each click dismisses the
            // dialog and runs the matching action that holds the step callback.
            ivOpen.onThrottledClick(2000L, DismissClickAction(open, dialog))
            tv88.text = "5.88"
            ivClose.onThrottledClick(2000L, DismissThenAction(1, dialog, onClose))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogShowListener2(dialog, 1))
            dialog.setOnDismissListener(AnimStopDismissListener(ivOpen))
            // The dialog cannot be cancelled by back or an outside touch, so only the two buttons
            // end it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // If the activity is finishing, the dialog is not shown, and neither action runs from
            // here.
            if (!requireActivity1.isFinishing) {
                dialog.show()
            }
            return
        }
        onClose()
    }

    // The callback must be a PrivacyTask.DialogCallback, or the cast throws. The agree and
    // disagree actions both receive it.
    override fun loadNative(callback: TaskCallback) {
        Log.e("xgx-startover", " -> 弹隐私")
        val activity = requireActivity()
        val dialogCallback = callback as PrivacyTask.DialogCallback
        PrivacyDialogs.showPrivacyDialogDefault(
            activity,
            PrivacyAgreeAction(this, dialogCallback),
            PrivacyDisagreeAction(5, dialogCallback),
            6
        )
    }

    // Shows a top-aligned tips dialog while the system asks for activity recognition. The result
    // callback receives both the chain callback and the dialog.
    override fun showBanner(callback: NextStep) {

        // For channel "004" it returns without using callback. startTaskChain does not add this
        // step for that channel.
        if (ChannelConfig.channel == "004") {
            return
        }

        Log.e("xgx-startover", " -> 计步权限")
        val requireActivity = requireActivity()
        val dialog = Dialog(requireActivity)
        val view = LayoutInflater.from(requireActivity).inflate(R.layout.dialog_request_recognition_permission_tips, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireActivity, R.color.transparent)))
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The window attributes are changed after show(). The width is the screen width minus 60
        // pixels.
        val attrs = dialog.window?.attributes
        attrs?.gravity = Gravity.TOP
        attrs?.width = ScreenUtil.getScreenWidth() - 60
        attrs?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.setAttributes(attrs)
        val permissionRequest = PermissionUtil.request(requireActivity())
        permissionRequest.permission(Manifest.permission.ACTIVITY_RECOGNITION)
            .request(PermissionResultCallback(callback, dialog, this)::onResult)
    }

    // Shows the double-mode prompt only when doubleMode is set. Otherwise it resets the flag and
    // advances the chain.
    override fun showInterstitial(callback: DoubleModeTask.DoubleNoticeStep) {
        Log.e("xgx-startover", " -> 弹双倍")

        if (doubleMode) {
            Log.e("xgx-startover", " -> 展示双倍弹窗")
            val activity = requireActivity()
            val close = DoubleOpenAction(0, this, callback)
            val next = DoubleSkipAction(this, callback)
            // A debug build skips the dialog and runs the skip action.
            if (!com.google.gson.internal.c.isDebugBuild(activity)) {

                val layout: Int
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val inflater = LayoutInflater.from(activity)
                layout = AdChannel.values().find { it.packageName == activity.packageName }?.noticeLayoutRes ?: 0
                val view = inflater.inflate(layout, null)
                val tvNowOpen = view.findViewById<TextView>(R.id.tv_now_open)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                val llTwoButton = view.findViewById<LinearLayout>(R.id.ll_twoButton)
                val tvCloseTask = view.findViewById<TextView>(R.id.tv_close_task)
                val tvContinueOpen = view.findViewById<TextView>(R.id.tv_continue_open)
                val des = view.findViewById<TextView>(R.id.tv_des)
                // This text is replaced in both branches of the when that follows.
                des.text = Html.fromHtml(
                    "双倍模式——看视频开启，<font " +
                            "color='#e6454a'>可获得双倍奖励</font>"
                )

                // For two package names, the prompt shows a video icon and plain text. All other
                // packages get the HTML text with a red highlighted part.
                when (activity.getPackageName()) {
                    "com.cssf.walkprofit", "com.csch.morewalk" -> {
                        val iVideo = view.findViewById<ImageView>(R.id.iv_video)
                        iVideo.visibility = View.VISIBLE
                        des.text =
                            "双倍模式下将为您接入自动获取收益的\n机会，不错过每一分钱"

                    }

                    else -> {
                        des.text = Html.fromHtml(
                            "双倍模式——看视频开启，<font " +
                                    "color='#e6454a'>可获得双倍奖励</font>"
                        )
                    }
                }



                tvCloseTask.text = "纯净模式"
                tvCloseTask.setTextColor(Color.parseColor("#666666"))
                tvContinueOpen.text = "开启双倍"
                llTwoButton.visibility = View.VISIBLE
                tvNowOpen.visibility = View.GONE

                // For this package only, channels other than "003" and "004" get a video icon left
                // of the open button. setCompoundDrawables uses the drawable's bounds as given, so
                // the bounds are set to its minimum size first.
                if (activity.packageName == "com.csxm.firewalk") {
                    if (ChannelConfig.channel != "003" && ChannelConfig.channel != "004") {
                        val dw = activity.resources
                            .getDrawable(R.drawable.icon_sign_reward_video_solid)
                        if (dw != null) {
                            dw.setBounds(0, 0, dw.minimumWidth, dw.minimumHeight)
                        }
                        tvContinueOpen.setCompoundDrawables(dw, null, null, null)
                    } else {
                        tvContinueOpen.setCompoundDrawables(null, null, null, null)
                    }
                }

                // The close icon and the left button both run the skip action. Only the right
                // button runs the DoubleOpenAction stored in close.
                ivClose.onThrottledClick(2000L, DismissClickAction(next, dialog))
                tvCloseTask.onThrottledClick(2000L, DismissThenAction(0, dialog, next))
                tvContinueOpen.onThrottledClick(2000L, DismissOpenAction(0, dialog, close))
                dialog.setContentView(view)
                dialog.setOnShowListener(DialogShowListener(dialog))
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                if (!activity.isFinishing()) {
                    dialog.show()
                }
            } else {
                next()
            }

        } else {
            doubleMode = false
            callback.next()
        }
    }

    // The callback must be a PrivacyTask.RetainCallback. The first lambda resumes the chain with
    // onReady(NoOpLambda). The second reopens the privacy dialog with mode 4 and the same
    // callback.
    override fun loadExpress(callback: TaskCallback) {
        val activity = requireActivity()
        val retainCallback = callback as PrivacyTask.RetainCallback
        PrivacyDialogs.showAllowDialog(activity, {
            retainCallback.onReady(NoOpLambda)
        }, {
            val activity1 = requireActivity()
            PrivacyDialogs.showPrivacyDialogDefault(
                activity1,
                PrivacyAgreeAction(this, retainCallback),
                PrivacyDisagreeAction(5, retainCallback),
                4
            )
        })
    }

    // Builds and starts the start-up chain. It throws if the fragment is not attached, because
    // activity!! fails.
    fun startTaskChain() {
        val context = activity!!

        LaunchState.flag = true

        val appContextHolder = AppContextHolder.getContext()
        // A stored value of exactly 1 marks the red packet as closed. Any other value, including
        // the default 0, keeps it eligible.
        val int = appContextHolder
            .getSharedPreferences("redPacket:close", Context.MODE_PRIVATE).getInt("redPacket:close", 0)
        val isRedPacketClosed = int == 1

        UserInfoCache.getUserInfo(AppContextHolder.getContext())

        val lastSignDate = AppContextHolder.getContext()
            .getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", "")
        // The user counts as signed today only when the stored date equals DateUtil.getIsoDate().
        // An empty default never matches, so a first run always adds the sign steps.
        val isSignToday = lastSignDate == DateUtil.getIsoDate()

        val taskChain = buildList<ChainTask> {
            add(InterstitialTask(context))
            add(InterstitialTask(context))


            // In the target-version branch, only the privacy steps can follow the two leading
            // interstitials.
            if (com.google.gson.internal.d.isTargetVersion()) {
                if (!AdLocalCache.isPrivacyAgree()) {
                    add(PrivacyTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(AdLoadTask(context))
                    add(PrivacyTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(InterstitialTask(context))
                }
            } else {
                // Example: a balance of 58800 or more skips the red packet. A balance of 58799
                // adds it, provided the packet is not closed and hasWithdraw is 0.
                val hasWithdrawRecharge = UserInfoCache.getUserInfo(AppContextHolder.getContext()).point >= 58800
                if (!isRedPacketClosed && !hasWithdrawRecharge &&
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).hasWithdraw == 0
                ) {
                    add(RedPacketTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(InterstitialTask(context))
                }

                // Example: not closed, a balance of 100, hasWithdraw 0, not signed today, privacy
                // not agreed, API 29 without the permission, and a channel other than "004" give
                // 12 steps. They run in this order: two interstitials, red packet, interstitial,
                // sign, interstitial, double mode, privacy, ad load, privacy, interstitial, step
                // permission.
                if (!isSignToday) {
                    add(SignTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(InterstitialTask(context))
                    add(DoubleModeTask(context, this@BaseTaskChainFragment as MainFragment))
                }

                if (!AdLocalCache.isPrivacyAgree()) {
                    add(PrivacyTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(AdLoadTask(context))
                    add(PrivacyTask(context, this@BaseTaskChainFragment as MainFragment))
                    add(InterstitialTask(context))
                }
            }

            // Activity recognition became a runtime permission at API level 29 (Q). Below that
            // level, or when the permission is already held, the step count is reported
            // immediately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val hasPermission = ActivityRecognitionPermissionUtils.hasPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
                if (!hasPermission) {
                    // channel 004 does not add the step permission task
                    if (ChannelConfig.channel != "004") {
                        add(StepPermissionTask(context, this@BaseTaskChainFragment as MainFragment))
                    }
                } else {
                    onStepsUpdated(StepCounter.getSteps(AppContextHolder.getContext()))
                }
            } else {
                onStepsUpdated(StepCounter.getSteps(AppContextHolder.getContext()))
            }
        }

        val mainFragment = this as MainFragment
        val taskChain1 = TaskChain(taskChain) { mainFragment.close() }
        // The chain begins at the first step whose canSkip returns true. If none does, current is
        // null and nothing starts from here, so neither close nor the clearing of LaunchState.flag
        // is triggered.
        taskChain1.current = taskChain.firstOrNull { it.canSkip() }
        taskChain1.current?.start(taskChain1, null)
    }

    // The block's result, even a failed Result, goes to onSuccess; only a thrown exception from
    // block or onSuccess reaches onError, so onSuccess must handle non-success results itself.
    fun <T> launchCoroutine(block: suspend () -> T, onSuccess: suspend (T) -> Any?, onError: suspend (Throwable) -> Any?) {
        lifecycleScope.launch {
            try {
                // Catching Throwable also catches the CancellationException raised when
                // lifecycleScope is cancelled, so onError runs in that case as well.
                onSuccess(block())
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    // region 逻辑体
    private inner class DoubleInfoHandler() {

        suspend fun loader(): Any {
            // execute wraps the request, and its result is passed to success as Any.
            return execute { request() }
        }

        suspend fun request() = getApi().doubleInfo(HashMap())

        /**
         * Only a Result.Success is used. It stores startDoublePoint in the cached user info and
         * starts the countdown from leftSeconds. Other results leave both unchanged. Data that is
         * not a StartDoubleBean throws, and that exception reaches error, which ignores it.
         */
        suspend fun success(any: Any): Any {
            if (any is Result.Success<*>) {

                val load = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                load.startDoublePoint = (any.data as StartDoubleBean).startDoublePoint
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), load)

                appConfig.startCountDown((any.data as StartDoubleBean).leftSeconds)

            }
            return Unit
        }

        suspend fun error(it: Throwable): Any {
            return Unit
        }

    }

    private suspend fun barrierProgressLoader(): Any {
        return execute { barrierProgressRequest() }
    }

    private suspend fun barrierProgressRequest() = getApi().barrierProgress(HashMap())

    // The storm level is set on every path. Example: if continuityNumber is 3 and the result is
    // not a success, setStormLevel(3) is called.
    private suspend fun barrierProgressSuccess(it: Any): Any {
        if (it is Result.Success<*>) {
            continuityNumber = (it.data as StormBean).continuityNumber
            appConfig.setStormLevel(continuityNumber)
        } else {
            appConfig.setStormLevel(continuityNumber)
        }
        return Unit
    }

    private suspend fun barrierProgressError(it: Throwable): Any {
        appConfig.setStormLevel(continuityNumber)
        return Unit
    }

    private inner class PointInfoHandler() {
        suspend fun loader(): Any {
            return execute { request() }
        }

        suspend fun request() = getApi().pointInfo(HashMap())

        /**
         * Saves point and money from a successful result into the cached user info. close and
         * startTaskChain read point on later runs.
         */
        suspend fun success(it: Any): Any {
            if (it is Result.Success<*>) {
                val load = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                load.point = (it.data as PointInfo).point
                load.money = (it.data as PointInfo).money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), load)
            }
            return Unit
        }

        suspend fun error(it: Throwable): Any {
            return Unit
        }
    }

    // endregion
}
