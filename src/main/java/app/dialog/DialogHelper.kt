/*
 * Builds and shows the app's modal dialogs (allow prompt, reward result with countdown, privacy
 * consent, video-reward offer, seven-day sign-in) and gates interstitial ads by the AdFrequency
 * counters. Most dialogs follow one path. Find the layout by matching activity.packageName against
 * AdChannel entries, inflate it, look up views, and wire handlers through ClickUtils.clickDelay
 * with 2000 ms. Then block outside touches and show the dialog only if the activity is not
 * finishing. The reward, video and sign-in dialogs cast the activity to BaseActivity to load a
 * feed ad, so callers must pass such an activity. Shared state lives in AdFrequency, which
 * tryShowAd reads and writes, and in AdConfigCache.businessId, which the privacy dialog polls.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.anim.LightAnimator
import app.channel.AdChannel
import app.frequency.AdFrequency
import app.handlers.DialogShowListener2
import app.handlers.MultiClickLambda
import app.redpacket.DoubleDialogClickHandler
import app.scope.AppScope
import app.ui.actions.StepCounterClickAction
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.SmoothCheckBox
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.day.walker.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.tools.loan.utils.DialogShowListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.Timer

object DialogHelper {
    /**
     * Shows an interstitial only when two gates pass. At least 3 s must have passed since the last
     * shown ad, or none has been shown yet (lastTime -1). The elapsed time must also reach the
     * current step of AdFrequency.intervals, counted in seconds. Each shown ad stamps lastTime and
     * advances index, so waits follow the list and then repeat its last entry.
     */
    fun tryShowAd(activity: Activity) {
        // 判断行为频率
        if (!AdFrequency.disabled
            && (AdFrequency.lastTime == -1L ||
                    SystemClock.elapsedRealtime() - AdFrequency.lastTime > 3000)
        ) {
            // With lastTime -1 the difference is elapsedRealtime + 1, the time since boot, so even
            // the first ad needs the device to have been up longer than the first interval.
            if (SystemClock.elapsedRealtime() - AdFrequency.lastTime >= AdFrequency.intervals.get(
                    if (AdFrequency.index >= AdFrequency.intervals.size) {
                        // An index past the end clamps to the last entry: with three intervals and
                        // index 7, entry 2 is read, e.g. 60 gives a 60 000 ms wait.
                        AdFrequency.intervals.size -1
                    }else {
                        AdFrequency.index
                    }
                )!! * 1000
            ) {
                (activity as BaseActivity<*, *>).showInterstitialAd()
                // The stamp and index change only after showInterstitialAd returns. Both use the
                // monotonic elapsedRealtime clock like the checks above, so wall-clock changes
                // don't shift the gating.
                AdFrequency.lastTime = SystemClock.elapsedRealtime()
                AdFrequency.index++
            }
        }
    }

    /**
     * Shows a two-button prompt with a channel-specific layout. Allow wraps onOK and close wraps
     * onCancel, each paired with the dialog in a DismissDialogClickListener. Back and outside
     * touches don't close it.
     */
    fun showAllowDialog(
        activity: FragmentActivity,
        onOK: () -> Unit,
        onCancel: () -> Unit
    ) {
        var layoutId = 0
        val packageName = activity.packageName
        // The first entry whose packageName equals the running package wins. If none matches,
        // layoutId keeps its initial 0.
        for (value in AdChannel.entries) {
            if (value.packageName == packageName){
                layoutId = value.allowLayout
                break
            }
        }
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        // Inflated with a null parent, so root layout_ attributes are ignored and the dialog style
        // and window settle the size.
        val contentView = LayoutInflater.from(activity).inflate(layoutId, null)
        val tvAllow = contentView.findViewById<TextView>(R.id.tv_allow)
        val tvClose = contentView.findViewById<TextView>(R.id.tv_close)
        ClickUtils.clickDelay(tvAllow, 2000L,clickAction = DismissDialogClickListener(onOK, dialog))
        ClickUtils.clickDelay(tvClose, 2000L,clickAction = DismissDialogClickListener(onCancel, dialog))

        dialog.also {
            it.setContentView(contentView)
            // The show listener gets the dialog and the value 2, the same pair the legacy privacy
            // dialog uses.
            it.setOnShowListener(DialogShowListener2(dialog, 2))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // Showing a dialog over a finishing activity can fail with a window token error, so the
        // show is skipped. Neither callback then runs.
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }

    /**
     * Shows a reward result with a gift message, the passed coin and money balance, a countdown
     * driven by a java.util.Timer, and a feed ad. The main button is either an active
     * double-reward offer (isDouble) or a gray acknowledge button. The close and confirm actions
     * both receive the countdown task and the timer. onOK gets the dialog itself; onCancel gets
     * nothing.
     */
    fun showRewardDialog(
        activity: Activity,
        isDouble: Boolean,
        point: Int,
        coin: Int,
        money: Float,
        fragementNum: Int = 0,
        onOK: (Dialog) -> Unit = { _ -> },
        onCancel: () -> Unit = { },
        isStorm: Boolean = false
    ) {
        // When isDebugBuild reports true, no dialog or timer is created and onCancel runs at once.
        if (com.google.gson.internal.c.isDebugBuild(activity)) {
            onCancel()
            return
        }
        var layoutId = 0
        // Storm mode ignores the channel table and always uses one fixed layout.
        if (!isStorm){
            val packageName = activity.packageName
            for (value in AdChannel.entries) {
                if (value.packageName == packageName){
                    layoutId = value.rewardLayout
                    break
                }
            }
        }else {
            layoutId = R.layout.dialog_storm_success_daily_sign
        }
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val rewardView = LayoutInflater.from(activity).inflate(layoutId, null)
        val ivGift = rewardView.findViewById<ImageView>(R.id.iv_gift)
        val ivX2 = rewardView.findViewById<ImageView>(R.id.iv_x2)
        val tvGiftDes = rewardView.findViewById<TextView>(R.id.tv_gift_des)
        val flButton = rewardView.findViewById<View>(R.id.fl_button)
        val tvButton = rewardView.findViewById<TextView>(R.id.tv_button)
        val tvMyGold = rewardView.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdownNum = rewardView.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = rewardView.findViewById<ImageView>(R.id.iv_close)
        val flAdContent = rewardView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val ivVideoSolid = rewardView.findViewById<ImageView>(R.id.iv_video_solid)
        val ivLight = rewardView.findViewById<View>(R.id.iv_light)

        // The light view is attached here in every mode. LightAnimator.enable on the button
        // happens only in the double case below.
        LightAnimator.attach(ivLight)
        // 倒计时，每秒更新一次
        val remainSeconds = Ref.IntRef().apply {
            // Starts at 4 although the label below is preset to "3". The first timer run has no
            // delay, so how CountdownTask treats this count decides what shows from the first
            // tick.
            element = 4
        }
        // Timer runs its task on its own background thread, not the UI thread, so view changes
        // made from CountdownTask must be routed to the main thread.
        val countdownTimer : Timer = Timer()
        val countdownTask = CountdownTask(
            activity,
            remainSeconds,
            tvCountdownNum,
            isDouble,
            flButton,
            ivClose,
            countdownTimer
        )
        // Delay 0 and period 1000 ms give fixed-delay runs: one at once, then about one per
        // second.
        countdownTimer.schedule(countdownTask,0,1000)
        // The close action shares the task and timer with the confirm action below, so both act on
        // the same running countdown.
        ClickUtils.clickDelay(ivClose, 2000L,clickAction = StepCounterClickAction(
            countdownTask,
            countdownTimer,
            dialog,
            activity,
            onCancel
        ))

        // Fragment text takes precedence over both the coin text and storm mode. For example,
        // fragementNum 2 shows the fragment sentence with 2 highlighted, whatever isStorm is.
        if (fragementNum>0){
            tvGiftDes.text= Html.fromHtml("恭喜获得<font color='#FFED54'>$fragementNum</font>手机碎片")
        }else{
            // Storm mode shows the bare number (point 50 gives "50") with no HTML. Otherwise point
            // sits inside a colored font tag.
            tvGiftDes.text = if (isStorm) point.toString() else Html.fromHtml("恭喜获得<font color='#FFED54'>$point</font>金币")
        }
        // The confirm action gets everything the countdown touches (button, label, close icon,
        // isDouble) plus both callbacks and the dialog.
        ClickUtils.clickDelay(flButton, 2000L,clickAction = CountdownConfirmListener(
            countdownTask,
            countdownTimer,
            activity,
            isDouble,
            flButton,
            tvCountdownNum,
            ivClose,
            onOK,
            dialog,
            onCancel
        ))

        // In double mode the button shows the x2 badge and the light animation. Its background
        // comes from the matching channel's doubleBgRes, found by the same package scan as the
        // layouts.
        if (isDouble) {
            tvButton.text ="奖励翻倍"
            // 开启灯光动画
            LightAnimator.enable(flButton)
            ivX2.visibility = View.VISIBLE
            val packageName = activity.packageName
            var drawableId = 0
            for (value in AdChannel.entries) {
                if (value.packageName == packageName){
                    drawableId = value.doubleBgRes
                    break
                }
            }
            // If no channel matched, drawableId is 0, and setBackgroundResource(0) leaves the
            // button with no background.
            flButton.setBackgroundResource(drawableId)
        } else {
            flButton.setBackgroundResource(R.drawable.bg_round_gray_20)
            // This runs after the flButton handler was attached above. View.setOnClickListener
            // sets clickable back to true, so this line must stay after any such registration.
            flButton.isClickable = false
            tvButton.text = "开心收下"
            // Null drawables strip any compound icon the layout gave the label.
            tvButton.setCompoundDrawables(null, null, null, null)
            ivX2.visibility = View.GONE
        }

        // Shows the arguments as given, e.g. coin 12000 and money 1.2f render "12000≈1.2元" through
        // Float's default toString.
        tvMyGold.text = "${coin}≈${money}元"
        tvCountdownNum.text ="3"

        (activity as BaseActivity<*,*>).loadFeedAd(flAdContent)

        dialog.also {
            // The dismiss listener receives flButton, the same view LightAnimator.enable gets in
            // the double case.
            it.setOnDismissListener(ViewResetOnDismiss(flButton))
            it.setContentView(rewardView)
            it.setOnShowListener(FullScreenOnShowListener(dialog))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // The timer and the feed ad request are already started before this check, so they run
        // even when the show is skipped.
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }

    /**
     * Always passes forceNewLayout false, so the channel-"003" branch is never reached from here.
     * Flags 2 or 3 give showExit true; 0 or 1 give false.
     */
    fun showPrivacyDialogDefault(
        activity: FragmentActivity,
        onOK: () -> Unit,
        onExit: (Int) -> Unit,
        flags: Int = 0
    ) {
        // 标志位第 2 位决定是否显示退出提示
        return showPrivacyDialog(activity, (flags and 2) != 0, false, onOK, onExit)
    }

    /**
     * Shows the consent dialog in one of two forms. With channel "003" and forceNewLayout, the
     * layout and link color come from inline package maps. The checkbox and the continue action
     * then share a BooleanRef, and refusal reports 0 to onExit. Otherwise the layout comes from
     * AdChannel.privacyLayout, and showExit sets the refuse label and goes to ChoiceClickListener.
     * Both forms fill the greeting from AdConfigCache.businessId, polling when it is not yet set.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun showPrivacyDialog(
        activity: FragmentActivity,
        showExit: Boolean,
        forceNewLayout: Boolean,
        onOK: () -> Unit,
        onExit: (Int) -> Unit
    ) {
        val scope = AppScope
        // Both conditions must hold, and channel is compared as an exact string.
        if (AppConfig2.channel == "003" && forceNewLayout) {
            val mapLayout = mapOf(
                "com.jallenia.walker" to R.layout.dialog_yinsi_new_app_v2,
                "com.csxx.walker" to R.layout.dialog_yinsi_new_renren_v2,
                "com.csxm.firewalk" to R.layout.dialog_yinsi_new_firewalk_v2,
                "com.csxh.health" to R.layout.dialog_yinsi_new_health_v2,
                "com.csxa.show" to R.layout.dialog_yinsi_new_show_v2,
                "com.speed.walker" to R.layout.dialog_yinsi_new_speed_v2,
                "com.day.walker" to R.layout.dialog_yinsi_new_daily_v2,
                "com.cscc.expert" to R.layout.dialog_yinsi_new_expert_v2,
                "com.csch.morewalk" to R.layout.dialog_yinsi_new_flashearn_v2,
                "com.treasure.walker" to R.layout.dialog_yinsi_new_treasure_v2,
                "com.csxx.step" to R.layout.dialog_yinsi_new_stepmore_v2,
                "com.cssg.flashearn" to R.layout.dialog_yinsi_new_flashearn_v2,
                "com.cscm.union" to R.layout.dialog_yinsi_new_union_v2,
                "com.cssf.walkprofit" to R.layout.dialog_yinsi_new_walkprofit_v2,
                "com.csch.moneywalk" to R.layout.dialog_yinsi_new_moneywalk_v2,
                "com.whctjy.walk" to R.layout.dialog_yinsi_new_health_v2,
                "com.whxm.peoplewalk" to R.layout.dialog_yinsi_new_treasure_v2,
                "com.whcy.everydaywalk" to R.layout.dialog_yinsi_new_health_v2
            )
            // Packages missing from the map fall back to the happy_v2 layout, and several packages
            // share one layout.
            val layoutId = mapLayout[activity.packageName] ?: R.layout.dialog_yinsi_new_happy_v2
            val mapClor = mapOf(
                "com.jallenia.walker" to R.color.ff00c67e,
                "com.csxx.walker" to R.color.ff00c67e,
                "com.csxm.firewalk" to R.color.color_4646FD,
                "com.csxh.health" to R.color.ff7f1b,
                "com.csxa.show" to R.color.ff7f1b,
                "com.speed.walker" to R.color.FF5463,
                "com.day.walker" to R.color.color_0245ff,
                "com.cscc.expert" to R.color.color_1984FF,
                "com.csch.morewalk" to R.color.color_3073ff,
                "com.treasure.walker" to R.color.color_ff0500,
                "com.csxx.step" to R.color.color_ff0500,
                "com.cssg.flashearn" to R.color.color_2ccb95,
                "com.cscm.union" to R.color.color_ff6e00,
                "com.cssf.walkprofit" to R.color.color_0245ff,
                "com.csch.moneywalk" to R.color.color_ff4234,
                "com.whctjy.walk" to R.color.ff7f1b,
                "com.whxm.peoplewalk" to R.color.color_ff0500,
                "com.whcy.everydaywalk" to R.color.ff7f1b
            )
            // Holds an R.color resource id, not an ARGB int, and both spans receive it in that
            // form.
            val color = mapClor[activity.packageName] ?: R.color.ffff1313
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val contentView = LayoutInflater.from(activity).inflate(layoutId, null)
            val tv_xieyi = contentView.findViewById<TextView>(R.id.tv_xieyi)
            val tv_not_allow = contentView.findViewById<TextView>(R.id.tv_not_allow)
            val tv_allow = contentView.findViewById<TextView>(R.id.tv_allow)
            val iv_agreement = contentView.findViewById<ImageView>(R.id.iv_agreement)
            val tv_business_title = contentView.findViewById<TextView>(R.id.tv_business_title)
            val tvTips = contentView.findViewById<TextView>(R.id.tvTips)
            val tvTips2 = contentView.findViewById<TextView>(R.id.tvTips2)
            val checkbox = contentView.findViewById<SmoothCheckBox>(R.id.check_box)
            val tvTitle = contentView.findViewById<TextView?>(R.id.title)
            val tvContent = contentView.findViewById<TextView?>(R.id.tv_content)
            // The layout's own text is the format pattern and the app name is the argument.
            // String.format ignores an unused argument, so text without a placeholder stays
            // unchanged, but a stray % sequence would throw.
            tvTips.text = String.format(tvTips.text.toString(), activity.getString(R.string.app_name))
            tvTips2.text = String.format(tvTips2.text.toString(), activity.getString(R.string.app_name))
            var business_title = AdConfigCache.businessId
            // When the cached id is empty, the greeting is filled in later by the polling
            // coroutine.
            if (business_title != "") {
                tv_business_title.text = "亲爱的${activity.getString(R.string.app_name)}小伙伴($business_title)："
            } else {
                // Polls the cache once per second until the id is non-empty, then writes the
                // greeting. AppScope is not tied to the dialog or activity, so the loop keeps
                // running after dismissal until an id appears.
                scope.launch {
                    while (business_title.isEmpty()) {
                        delay(1000)
                        business_title = AdConfigCache.businessId
                    }
                    // View writes must happen on the main thread, hence the switch once the loop
                    // ends.
                    withContext(Dispatchers.Main) {
                        tv_business_title.text = "亲爱的${activity.getString(R.string.app_name)}小伙伴($business_title)："
                    }
                }
            }
            // Starts false. The checkbox listener and the continue action hold this same object,
            // so a value written by one is the value read by the other.
            val occurBook = Ref.BooleanRef()
            checkbox.setOnCheckedChangeListener(AgreementCheckListener(occurBook, tv_allow))
            // The continue action gets the shared flag, the activity, the dialog and onOK.
            ClickUtils.clickDelay(tv_allow, 2000L, clickAction = AgreeAndContinueAction(occurBook, activity, dialog, onOK))
            val tv_xieyi_str = "阅读并同意《服务协议》及《隐私政策》"
            val informationLoader = SpannableStringBuilder(tv_xieyi_str)
            // Offsets count UTF-16 chars with exclusive ends: 《服务协议》 covers 5..10 and 《隐私政策》
            // covers 12..17. Editing the sentence means moving these numbers.
            informationLoader.setSpan(UserAgreementSpan(activity, color), 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            informationLoader.setSpan(PrivacyPolicySpan(activity, color), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Span clicks inside a TextView are only dispatched when LinkMovementMethod is set.
            tv_xieyi.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight removes the colored flash over a tapped link.
            tv_xieyi.highlightColor = Color.TRANSPARENT
            tv_xieyi.text = informationLoader
            // The refuse button closes the dialog and reports 0 to onExit, which then leaves.
            ClickUtils.clickDelay(tv_not_allow, 2000L, clickAction = DismissClickListener(dialog, onExit, 0))
            dialog.run {
                setContentView(contentView)
                // The new layout uses the full-screen show listener, while the legacy branch uses
                // DialogShowListener2 with 2.
                setOnShowListener(FullScreenOnShowListener(dialog))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            if (activity.isFinishing.not()) {
                dialog.show()
            }
        } else {
            // Link color for the legacy branch, looked up by package with the same ffff1313
            // fallback as above.
            val mapColor = mapOf(
                "com.jallenia.walker" to R.color.ff00c67e,
                "com.csxx.walker" to R.color.ff00c67e,
                "com.csxm.firewalk" to R.color.color_4646FD,
                "com.csxh.health" to R.color.ff7f1b,
                "com.csxa.show" to R.color.ff7f1b,
                "com.speed.walker" to R.color.FF5463,
                "com.day.walker" to R.color.color_0245ff,
                "com.cscc.expert" to R.color.color_1984FF,
                "com.csch.morewalk" to R.color.color_3073ff,
                "com.treasure.walker" to R.color.color_ff0500,
                "com.csxx.step" to R.color.color_ff0500,
                "com.cssg.flashearn" to R.color.color_2ccb95,
                "com.cscm.union" to R.color.color_ff6e00,
                "com.csch.moneywalk" to R.color.color_ff4234,
                "com.whctjy.walk" to R.color.ff7f1b,
                "com.whxm.peoplewalk" to R.color.color_ff0500,
                "com.whcy.everydaywalk" to R.color.ff7f1b
            )
            val color = mapColor[activity.packageName] ?: R.color.ffff1313
            var layoutId = 0
            //选择布局
            val packageName = activity.packageName
            // The layout comes from AdChannel here; the map above supplies only the link color.
            for (value in AdChannel.entries) {
                if (value.packageName == packageName){
                    layoutId = value.privacyLayout
                    break
                }
            }
            //隐私协议
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val contentView = LayoutInflater.from(activity).inflate(layoutId, null)
            val tv_xieyi = contentView.findViewById<TextView>(R.id.tv_xieyi)
            val tv_not_allow = contentView.findViewById<TextView>(R.id.tv_not_allow)
            // Found as a plain View, so the layout may use any view type for the agree control.
            val tv_allow = contentView.findViewById<View>(R.id.tv_allow)
            val tv_business_title = contentView.findViewById<TextView>(R.id.tv_business_title)

            val tvTips = contentView.findViewById<TextView>(R.id. tvTips)
            val tvTips2 = contentView.findViewById<TextView>(R.id. tvTips2)

            // Nullable because the layout may not contain it. AgreeClickListener then receives
            // null, and the checkbox wiring below is skipped.
            val checkBox = contentView.findViewById<SmoothCheckBox?>(R.id.check_box)

            val tvTitle = contentView.findViewById<TextView?>(R.id.title)
            val tvContent = contentView.findViewById<TextView?>(R.id.tv_content)
            val btnAgree = contentView.findViewById<View?>(R.id.btn_agree)

            tvTips.text = String.format(tvTips.text.toString(), activity.getString(R.string.app_name))
            tvTips2.text = String.format(tvTips2.text.toString(), activity.getString(R.string.app_name))
            var business_title = AdConfigCache.businessId
            if(business_title.isNotEmpty()){
                tv_business_title.text = "亲爱的${activity.getString(R.string.app_name)}小伙伴($business_title)："
            }else {
                scope.launch {
                    while (business_title.isEmpty()) {
                        delay(1000)
                        business_title = AdConfigCache.businessId
                    }
                    withContext(Dispatchers.Main) {
                        tv_business_title.text = "亲爱的${activity.getString(R.string.app_name)}小伙伴($business_title)："
                    }
                }
            }

            // 不显示退出提示时，按钮文案改为“退出”
            if (!showExit) {
                tv_not_allow.text = "退出"
            }
            // The agree action gets the possibly-null checkbox along with the activity, the dialog
            // and onOK.
            ClickUtils.clickDelay(tv_allow, 2000L, clickAction = AgreeClickListener(activity, checkBox, dialog, onOK))
            if (checkBox != null) {
                // Checkbox clicks go through MultiClickLambda, which receives 4 and the agree
                // view.
                ClickUtils.clickDelay(checkBox, 2000L, clickAction = MultiClickLambda(4, tv_allow))
            }

            // The prefix 查看完整版 is also five chars, so the same offsets 5..11 and 12..18 cover the
            // two titles.
            val informationLoader = SpannableStringBuilder("查看完整版《服务协议》及《隐私政策》")
            // 设置《服务协议》的点击事件
            informationLoader.setSpan(
                AgreementLinkSpan(activity, color),
                5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 设置《隐私政策》的点击事件
            informationLoader.setSpan(
                PrivacyLinkSpan(activity, color),
                12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 配置TextView的默认显示
            tv_xieyi.movementMethod = LinkMovementMethod.getInstance()
            // 去除默认点击文案背景色
            tv_xieyi.highlightColor = Color.TRANSPARENT
            // 设置文案内容
            tv_xieyi.text = informationLoader

            // Refusal hands showExit and onExit to ChoiceClickListener, unlike the new-layout
            // branch's fixed code 0.
            ClickUtils.clickDelay(tv_not_allow, 2000L,
                clickAction = ChoiceClickListener(dialog, showExit, onExit)
            )
            dialog.run {
                setContentView(contentView)
                setOnShowListener(DialogShowListener2(dialog, 2))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            if (activity.isFinishing.not()) {
                dialog.show()
            }
        }
    }
    /**
     * Offers coins for watching a video. The button shows an amount computed from the cached
     * user's point and startDoublePoint for the given type, the title shows body, and a feed ad
     * fills the content area. Only the main button reaches onReward, which gets the dialog; close
     * and cancel both end in a no-op.
     */
    fun showVideoRewardDialog(
        activity: FragmentActivity,
        type: Int,
        body: String,
        onReward: (Dialog) -> Unit,
    ) {
        // No-op callback shared by the close icon and the cancel text, so closing reports nothing
        // to the caller.
        val onCancel = {}
        // Computed once when the dialog opens; later balance changes don't update the button
        // label.
        var tag = RewardCalculator.calculate(
            UserInfoCache.getUserInfo(activity).point,
            UserInfoCache.getUserInfo(activity).startDoublePoint,
            type
        ).toInt()

        val dialog = Dialog(activity, R.style.ADDialogStyle)
        var layoutId = 0
        val packageName = activity.packageName
        for (value in AdChannel.entries) {
            if (value.packageName == packageName){
                layoutId = value.selectLayout
                break
            }
        }
        val rewardView = LayoutInflater.from(activity).inflate(layoutId, null)

        val tvButton = rewardView.findViewById<TextView>(R.id.tv_button)
        val tvMyGold = rewardView.findViewById<TextView>(R.id.tv_my_gold)
        val ivClose = rewardView.findViewById<ImageView>(R.id.iv_close)
        val tvCancel = rewardView.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = rewardView.findViewById<TextView>(R.id.tv_title)
        val flAdContent = rewardView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val tvTips = rewardView.findViewById<TextView?>(R.id.tv_tips)

        tvTips?.text="需要完整观看视频才能继续兑换"

        tvButton.text = "看视频领取${tag}金币"
        tvTitle.text = body
        // The balance is read from UserInfoCache here, whereas showRewardDialog takes coin and
        // money as arguments.
        tvMyGold.text = "${UserInfoCache.getUserInfo(activity).point}≈${UserInfoCache.getUserInfo(activity).money}元"

        (activity as BaseActivity<*,*>).loadFeedAd(flAdContent)

        LightAnimator.enable(tvButton)
        // The close icon goes through DoubleDialogClickHandler with 1, and the cancel text through
        // DismissClickListener with 1. Both use the no-op callback.
        ClickUtils.clickDelay(ivClose, 2000L, clickAction = DoubleDialogClickHandler(
            1,
            dialog,
            onCancel
        ))
        ClickUtils.clickDelay(tvCancel, 2000L, clickAction = DismissClickListener(dialog, onCancel, 1))
        ClickUtils.clickDelay(tvButton, 2000L, clickAction = DialogCallbackListener(
            onReward,
            dialog
        ))
        dialog.also {
            it.setOnDismissListener(ViewResetOnDismiss(tvButton))
            it.setContentView(rewardView)
            it.setOnShowListener(DialogShowListener2(dialog, 1))
            // Only outside touches are blocked. setCancelable is never called, so the back key can
            // still cancel the dialog through Dialog's default. That cancel runs the dismiss
            // listener but not onReward.
            it.setCanceledOnTouchOutside(false)
        }
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }

    /**
     * Shows the seven-day sign-in result: day labels, the first signDay days marked selected, the
     * coin gain, the cached balance and a feed ad. A runnable built from the close view is posted
     * for 3 s later. The top and bottom buttons both run onConfirm with the dialog, and close runs
     * onCancel through DoubleDialogClickHandler.
     */
    @SuppressLint("SetTextI18n")
    fun showSignInDialog(
        activity: FragmentActivity,
        signDay: Int,
        coin: Int,
        onConfirm: (Dialog) -> Unit,
        onCancel: () -> Unit
    ) {
        // When isDebugBuild reports true, onCancel runs at once and nothing is inflated.
        if (com.google.gson.internal.c.isDebugBuild(activity)) {
            onCancel()
            return
        }
        var layoutId = 0
        val packageName = activity.packageName
        for (value in AdChannel.entries) {
            if (value.packageName == packageName){
                layoutId = value.signDialogLayout
                break
            }
        }
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val signInView = LayoutInflater.from(activity).inflate(layoutId, null)
        val tvSignDes = signInView.findViewById<TextView>(R.id.tv_sign_des)
        val tvSignNotic = signInView.findViewById<TextView>(R.id.tv_sign_notice)
        val tvSignTip = signInView.findViewById<TextView>(R.id.tv_sign_tip)
        val flButton = signInView.findViewById<View>(R.id.fl_top_button)
        val flBottomButton = signInView.findViewById<View>(R.id.fl_bottom_button)
        val moneyTextView = signInView.findViewById<TextView>(R.id.tv_money)
        val ivClose = signInView.findViewById<View>(R.id.iv_close)
        val flAdContent = signInView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val ivLight = signInView.findViewById<View>(R.id.iv_light)

        LightAnimator.attach(ivLight)
        // Posted on the root view's queue with a 3000 ms delay. The runnable receives 5 and the
        // close view.
        signInView.postDelayed(
            androidx.appcompat.widget.q_2(5, ivClose),
            3000
        )

        val tvSignDay = signInView.findViewById<TextView>(R.id.tv_sign_day) // 签到day
        // Optional view: the safe call skips it when the layout lacks tv_sign_day.
        tvSignDay?.text = signDay.toString()

        val day1Layout = signInView.findViewById<View>(R.id.layout_day1)
        // Days 1–6 reuse the same child ids inside separate containers, so each lookup is scoped
        // to its container rather than the root.
        val day1Text = day1Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day1Status = day1Layout.findViewById<View>(R.id.iv_sign_status)

        day1Text.text = "第一天"
        val day2Layout = signInView.findViewById<View>(R.id.layout_day2)
        val day2Text = day2Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day2Status = day2Layout.findViewById<View>(R.id.iv_sign_status)

        day2Text.text = "第二天"
        val day3Layout = signInView.findViewById<View>(R.id.layout_day3)
        val day3Text = day3Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day3Status = day3Layout.findViewById<View>(R.id.iv_sign_status)

        day3Text.text = "第三天"
        val day4Layout = signInView.findViewById<View>(R.id.layout_day4)
        val day4Text = day4Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day4Status = day4Layout.findViewById<View>(R.id.iv_sign_status)

        day4Text.text = "第四天"
        val day5Layout = signInView.findViewById<View>(R.id.layout_day5)
        val day5Text = day5Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day5Status = day5Layout.findViewById<View>(R.id.iv_sign_status)

        day5Text.text = "第五天"
        val day6Layout = signInView.findViewById<View>(R.id.layout_day6)
        val day6Text = day6Layout.findViewById<TextView>(R.id.tv_sign_day_name)
        val day6Status = day6Layout.findViewById<View>(R.id.iv_sign_status)

        day6Text.text = "第六天"

        // Day 7 has its own ids on the root, not a layout_day7 container.
        val day7Text = signInView.findViewById<TextView>(R.id.tv_sign_day7_name)
        val day7Status = signInView.findViewById<View>(R.id.iv_sign_status_day7)

        day7Text.text = "第七天"

        // Marks the first signDay days, e.g. signDay 3 selects days 1–3. The list holds 7 views,
        // so signDay above 7 throws IndexOutOfBoundsException, and 0 or less selects nothing.
        if (signDay > 0) {
            val signDays = listOf(
                day1Status,
                day2Status,
                day3Status,
                day4Status,
                day5Status,
                day6Status,
                day7Status
            )
            for (i in 0..<signDay) {
                signDays[i].isSelected = true
            }
        }

        // The coin sits inside a colored font tag, e.g. coin 300 renders 获得300金币 with 300
        // highlighted.
        tvSignDes.text  = Html.fromHtml("获得" + "<font color='#CD3A00'>" + coin.toString() + "</font>金币")
        // The balance comes from UserInfoCache, not from the coin argument, so it shows whatever
        // the cache holds when the dialog opens.
        moneyTextView.text = "${UserInfoCache.getUserInfo(activity).point} ≈${UserInfoCache.getUserInfo(activity).money}元"

        LightAnimator.enable(flButton)

        // The top and bottom buttons each get their own ConfirmDialogListener over the same
        // onConfirm and dialog.
        ClickUtils.clickDelay(flButton, 2000L, clickAction = ConfirmDialogListener(
            onConfirm,
            dialog
        ))

        ClickUtils.clickDelay(flBottomButton, 2000L, clickAction = ConfirmDialogListener(
            onConfirm,
            dialog
        ))

        ClickUtils.clickDelay(ivClose, 2000L, clickAction = DoubleDialogClickHandler(
            1,
            dialog,
            onCancel
        ))

        (activity as BaseActivity<*,*>).loadFeedAd(flAdContent)

        dialog.also {
            it.setOnDismissListener(ViewResetOnDismiss(flButton))
            it.setContentView(signInView)
            // Uses DialogShowListener from the tools package with 2, not DialogShowListener2 as
            // the other dialogs do.
            it.setOnShowListener(DialogShowListener(dialog, 2))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // The close runnable and the feed ad request are already queued before this check, so they
        // go ahead even when the show is skipped.
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }
}
