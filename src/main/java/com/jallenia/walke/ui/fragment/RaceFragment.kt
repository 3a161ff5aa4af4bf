/*
 * Drives the step-race screen for the 1000, 3000 and 8000 step tiers. initView binds the views,
 * starts a looping Lottie animation and registers click handlers. The tier buttons change
 * stepCount and call requestRaceInfo, which stores the presenter's entry record in raceBean; the
 * reward and free-enroll handlers act only once raceBean is set. onResume compares the cached user
 * id and ISO date with lastUserId and lastDate to decide whether to refetch, reset the daily
 * counter and reload the banner feed ad.
 */
package com.jallenia.walke.ui.fragment

import app.ui.actions.RaceFragmentTimerTask
import app.ui.actions.RaceStepSubmitClickListener
import ad.loader.AdLoaders
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.walke.databinding.FragmentRaceBinding
import com.jallenia.walke.ui.main.MainActivity
import com.day.walker.R
import java.util.HashMap
import java.util.Timer
import kotlin.math.pow
import daily.DailyCounter as DailyState
import app.idiom.DateConfig
import cache.UserInfoCache
import app.dialog.AppContextHolder
import com.ralterix.android.tools.common.clickDelay

class RaceFragment : BaseFragment<BaseViewModel<*>, FragmentRaceBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_race

    /**
     * Throttle state for showBannerAd: once true, reloads are limited by lastBannerTime, and
     * onResume clears it on a new day.
     */
    var bannerShown = false
    /**
     * Baseline user id and ISO date; onResume refetches when either differs from the current
     * value.
     */
    var lastUserId: String = ""
    var lastDate: String = ""
    var lastBannerTime: Long = 0L
    var bannerContainer: LinearLayout? = null

    lateinit var runAnimation
            : LottieAnimationView
    lateinit var raceRuleIcon
            : ImageView
    lateinit var ruleIcon
            : ImageView
    var decorImage1: ImageView? = null
    var decorImage2: ImageView? = null
    var decorImage3: ImageView? = null
    lateinit var today24LeftHourText
            : TextView
    lateinit var today24LeftMinuteText
            : TextView
    lateinit var today24LeftMillSencod
            : TextView
    lateinit var raceAfterDayText
            : TextView
    lateinit var goinggoldCountText
            : TextView
    lateinit var freeRegisterGoldText
            : TextView
    lateinit var freeRegisterLayout
            : RelativeLayout
    lateinit var goingJoinNumAndIncomeLinearLayout
            : TextView
    lateinit var goingCompleteNumText
            : TextView
    lateinit var goingRedwallTotalGoldText
            : TextView
    lateinit var yesterdayJoinNumAndIncomeLinearLayout
            : TextView
    lateinit var yesterdayDayText
            : TextView
    lateinit var raceMainRaceStepText
            : TextView
    lateinit var yesterdayJoinNumText
            : TextView
    lateinit var yesterdayIncomeTotalText
            : TextView
    lateinit var curentDayText
            : TextView
    lateinit var goinggoldjoinNum
            : TextView
    lateinit var getRewardText
            : TextView
    lateinit var goinggoldLinearLayout
            : LinearLayout
    lateinit var todayJoinLayout
            : RelativeLayout
    lateinit var yesterdayJoinLayout
            : RelativeLayout
    var refreshTimer
            : Timer? = null
    var refreshTask
            : RaceFragmentTimerTask? = null
    lateinit var reward1000Text
            : TextView
    lateinit var reward3000Text
            : TextView
    lateinit var reward8000Text
            : TextView
    lateinit var rewardCryptoText
            : TextView
    lateinit var presenter
            : RaceActivityPresenter
    /**
     * Null until the first entry record arrives; the reward and free-enroll handlers do nothing
     * while it is null.
     */
    var raceBean
            : RaceBean? = null
    /**
     * Selected tier, sent as stepNumber and switched by the tier buttons; 1000, 3000 and 8000 are
     * the only values the calculations below have cases for.
     */
    var stepCount
            : Int = 1000

    override fun initView() {
        raceMainRaceStepText = binding.tvRaceStep
        goinggoldLinearLayout = binding.llGold
        todayJoinLayout = binding.rlToday
        yesterdayJoinLayout = binding.rlYesterday
        ruleIcon = binding.ivRule
        raceRuleIcon = binding.ivRaceRule
        reward1000Text = binding.tv1000
        reward3000Text = binding.tv3000
        reward8000Text = binding.tv8000
        reward1000Text.text = "1000步赛"
        reward3000Text.text = "3000步赛"
        reward8000Text.text = "8000步赛"
        raceAfterDayText = binding.tvRaceAfterDay
        rewardCryptoText = binding.tvRaceAfterDayDes
        today24LeftHourText = binding.tvHour
        today24LeftMinuteText = binding.tvMin
        today24LeftMillSencod = binding.tvMill
        freeRegisterGoldText = binding.tvFreeEnrollGold
        freeRegisterLayout = binding.rlFreeEnroll
        curentDayText = binding.tvRaceCurrentDay
        yesterdayJoinNumText = binding.tvCurrentNotJoin
        goingCompleteNumText = binding.tvRaceGoingCompleteNum
        goingRedwallTotalGoldText = binding.tvOngoingIncome
        goinggoldjoinNum = binding.tvRaceGoingJoinNum
        yesterdayIncomeTotalText = binding.tvOngoingTotalRedWall
        yesterdayDayText = binding.tvRaceBeforeDay
        goingJoinNumAndIncomeLinearLayout = binding.tvBeforeNotJoin
        yesterdayJoinNumAndIncomeLinearLayout = binding.tvBeforeTotalIncome
        goinggoldCountText = binding.tvBeforeJoinNum
        getRewardText = binding.tvGetReward
        runAnimation = binding.lavRun
        // Initialize Lottie animation
        runAnimation.setAnimation("racejson.json")
        runAnimation.repeatCount = ValueAnimator.INFINITE
        runAnimation.playAnimation()
        bannerContainer = binding.llAdContent
        decorImage1 = binding.ivTriangle1
        decorImage2 = binding.ivTriangle2
        decorImage3 = binding.ivTriangle3
        goinggoldLinearLayout.visibility = View.VISIBLE
        todayJoinLayout.visibility = View.VISIBLE
        yesterdayJoinLayout.visibility = View.VISIBLE
        rewardCryptoText.visibility = View.VISIBLE

        // Each tier button switches stepCount before refetching, so the request and later gold
        // calculations use the new tier.
        reward1000Text.clickDelay(2000L) {
            stepCount = 1000
            requestRaceInfo()
        }
        reward3000Text.clickDelay(2000L) {
            stepCount = 3000
            requestRaceInfo()
        }
        reward8000Text.clickDelay(2000L) {
            stepCount = 8000
            requestRaceInfo()
        }
        // Reports progress for the current tier and refetches in the callback so raceBean reflects
        // the report; ignored until raceBean is loaded.
        freeRegisterLayout.clickDelay(2000L) {
            val map = HashMap<String, Int>()
            map["stepNumber"] = stepCount
            raceBean?.let { presenter.reportRaceProgress(requireActivity(), map) { requestRaceInfo() } }
        }
        // Invokes a new RaceStepSubmitClickListener for this fragment with the button, only after
        // raceBean is loaded.
        getRewardText.clickDelay(2000L) {
            raceBean?.let { RaceStepSubmitClickListener(this)(getRewardText) }
        }
        ruleIcon.clickDelay(2000L) { presenter.showGoldExchangRootDialog(requireActivity()) }
        raceRuleIcon.clickDelay(2000L) {
            findNavController().navigate(R.id.settingRaceExplainFragment)
        }
        // presenter is lateinit and is read inside the handlers above and in onResume, so it must
        // be assigned before any of them runs.
        presenter = RaceActivityPresenter()
        // Seeds the baselines so the first onResume sees no user or date change and fetches only
        // if raceBean is still null.
        lastUserId = UserInfoCache.getUserId(AppContextHolder.getContext())
        lastDate = DateConfig.UserInfoProvider.getIsoDate()
    }

    override fun initDataObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshTask?.cancel()
        refreshTimer?.cancel()
        refreshTask = null
        refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        // A different signed-in user means raceBean belongs to someone else, so the record is
        // fetched again.
        if (!UserInfoCache.getUserId(AppContextHolder.getContext()).equals(lastUserId)) {
            requestRaceInfo()
        }
        lastUserId = UserInfoCache.getUserId(AppContextHolder.getContext())
        // On a new day, clearing bannerShown lets showBannerAd skip the 30-second throttle, the
        // record is refetched, buttons are rechecked with EarnGoldNotifier posting the gold
        // result, and DailyState.count restarts at 0.
        if (lastDate != DateConfig.UserInfoProvider.getIsoDate()) {
            bannerShown = false
            showBannerAd()
            requestRaceInfo()
            presenter.checkBtnClicked(activity, EarnGoldNotifier)
            DailyState.count = 0
        } else {
            // Same day: the banner reload is subject to the throttle, and the record is fetched
            // only if none has arrived yet.
            showBannerAd()
            if (raceBean == null) {
                requestRaceInfo()
            }
        }
        lastDate = DateConfig.UserInfoProvider.getIsoDate()
    }

    override fun onStop() {
        super.onStop()
        // Records the user at stop so onResume detects a switch made while the screen was not
        // shown.
        lastUserId = UserInfoCache.getUserId(AppContextHolder.getContext())
    }

    /**
     * Maps the tier to a fixed threshold: 1000 to 5000, 3000 to 6000, 8000 to 7000, any other
     * stepCount to 0.
     */
    fun bonusThreshold(): Int = when (stepCount) {
        1000 -> 5000
        3000 -> 6000
        8000 -> 7000
        else -> 0
    }

    /**
     * Scales calcGold by a further tier factor. Example: 3000 tier with calcGold 4046 gives 4046 ×
     * 0.81 × 0.87 ≈ 2851.2, truncated to 2851. A zero result, as at midnight or for an unlisted
     * tier, is returned as 1.
     */
    fun estimateGold(): Int {
        val seconds = DateConfig.UserInfoProvider.getSecondsSinceMidnight()
        val days = DateConfig.UserInfoProvider.getDayOfMonth()
        val baseGold = calcGold(seconds, days)
        val gold = when (stepCount) {
            1000 -> (baseGold * 0.91).toInt()
            3000 -> (baseGold * 0.81 * 0.87).toInt()
            8000 -> (baseGold * 0.61 * 0.81).toInt()
            else -> 0
        }
        return if (gold == 0) 1 else gold
    }

    /**
     * Multiplies a time-based score by 1.02 to the power of days, truncates, then applies the tier
     * factor. Example: 30000 seconds and 10 days give t = 3000 + 5000 × 0.2 = 4000, times about
     * 1.219 gives 4875, and the 3000 tier returns 4046.
     */
    fun calcGold(seconds: Int, days: Int): Int {
        // Beyond 25000 the extra part counts at a higher rate
        val t = if (seconds <= 25000) {
            seconds * 0.1
        } else {
            // The first 25000 seconds keep counting at 0.1, so each second above that point adds
            // 0.3 in total.
            seconds * 0.1 + (seconds - 25000) * 0.2
        }
        val factor = 1.02.pow(days.toDouble())
        val baseGold = (t * factor).toInt()
        return when (stepCount) {
            1000 -> baseGold
            3000 -> (baseGold * 0.83).toInt()
            8000 -> (baseGold * 0.67).toInt()
            else -> 0
        }
    }

    /**
     * Sends the current tier as stepNumber; the presenter callback replaces raceBean with the
     * returned record.
     */
    fun requestRaceInfo() {
        val map = hashMapOf<String, Int>().apply {
            put("stepNumber", stepCount)
        }
        presenter.getEntryRecord(activity, map) { raceBean = it }
    }

    fun showBannerAd() {
        // Once shown, reload the banner at most every 30 seconds
        if (bannerShown) {
            // lastBannerTime is stamped only here, after a first show, so the first call after the
            // initial load always passes this check.
            if (System.currentTimeMillis() - lastBannerTime < 30_000L) {
                return
            } else {
                lastBannerTime = System.currentTimeMillis()
            }
        }
        // Loads only when the fragment is attached and the container exists; the cast expects the
        // host activity to be MainActivity.
        if (isAdded && bannerContainer != null) {
            bannerShown = true
            val ctx = activity as MainActivity
            bannerContainer?.let { layout ->
                val oldVisibility = layout.visibility
                // A container that already holds an ad is not reloaded, so the throttle only
                // matters once the previous ad has been removed.
                if (layout.childCount <= 0) {
                    AdLoaders.loadFeedAd(
                        ctx,
                        layout,
                        { layout.visibility = View.VISIBLE },
                        { _, _, _ -> },
                        {
                            // This callback clears the container and restores the visibility read
                            // before loading.
                            layout.removeAllViews()
                            layout.visibility = oldVisibility
                        }
                    )
                }
            }
        }
    }

    /**
     * One tick of the race timer: shows the hours, minutes and seconds left until midnight, when
     * today's race closes.
     */
    fun refreshCountdown() {
        // Seconds left until midnight. Example: 30000 seconds elapsed leaves 56400, shown as 15,
        // 40 and 00; at exactly midnight it shows 24, 00 and 00.
        val left = 24 * 3600 - DateConfig.UserInfoProvider.getSecondsSinceMidnight()
        today24LeftHourText.text = String.format("%02d", left / 3600)
        today24LeftMinuteText.text = String.format("%02d", left % 3600 / 60)
        today24LeftMillSencod.text = String.format("%02d", left % 60)
    }
}
