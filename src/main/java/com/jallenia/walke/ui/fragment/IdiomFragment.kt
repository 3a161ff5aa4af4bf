/*
 * Runs a daily idiom-guessing screen. It loads a puzzle through IdiomFragmentPresenter, lays it
 * out as a 4×6 character grid with four answer options, and shows progress toward cumulative
 * reward tiers and the questions left in the current cycle. initView binds the views and seeds the
 * data. onResume then compares the login token and the ISO date with their last values to decide
 * whether to reset daily stats, fetch a puzzle, request the sign reward and reload the feed ad.
 * Each puzzle fetch increments totalCompleteNum, stores the result in currentDetail and calls
 * refreshViews, which reads per-user counters from SharedPreferences.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RewardCalculator
import com.ralterix.android.tools.common.clickDelay
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdListener
import app.idiom.DateConfig
import app.idiom.StatsStore
import cache.UserInfoCache
import daily.DailyCounter as StatsFlag
import events.EarnGoldEvent
import org.greenrobot.eventbus.EventBus
import ad.loader.AdLoaders
import ad.loader.CachedAd
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfig.IdiomExtraRewardParams
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.IdiomItemBean
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.walke.databinding.FragmentIdiomBinding
import com.jallenia.walke.ui.adapter.IdiomItemAdapter
import app.ui.actions.IdiomAnswerClickListener
import com.jallenia.walke.ui.adapter.SpaceItemDecoration
import com.day.walker.R
import com.google.gson.Gson
import java.util.Random

class IdiomFragment : BaseFragment<BaseViewModel<*>, FragmentIdiomBinding>() {
    lateinit var presenter: IdiomFragmentPresenter
    var adLoading = false
    private var lastAdTime = 0L
    private var userToken = ""
    private var lastDate = ""
    /**
     * This count is sent with every puzzle request and incremented after each response. It is
     * seeded from SharedPreferences in initData, while the increments made here stay in memory.
     */
    var totalCompleteNum = 0;

    // 奖励参数相关
    var rewardParams: List<IdiomExtraRewardParams>? = null
    /**
     * Holds the puzzle last returned by the presenter. It is null until the first fetch completes,
     * which makes the same-day branch of onResume request one.
     */
    var currentDetail: IdiomGuessDetail? = null

    // 成语相关
    var idiomAdapter: IdiomItemAdapter?=null
    /**
     * Sets the number of questions per cycle. refreshViews also uses a literal 20 in its
     * remaining-count branches alongside this value.
     */
    val cycleSize = 20
    val limitNum = 80
    /**
     * When today's completed count is a nonzero multiple of cycleSize, true shows 20 remaining and
     * false shows 0.
     */
    var fullCycleReached = false
    var isQueryingAnswer = false

    // UI相关
    private lateinit var feedAdContainer: FrameLayout

    private var feedAdLayout: LinearLayout? = null
    private var rewardTipText: TextView? = null
    private var rewardPointsText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var progressCountText: TextView? = null
    var remainingText: TextView? = null
    private var correctCountText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var option1: TextView? = null
    private var option2: TextView? = null
    private var option3: TextView? = null
    private var option4: TextView? = null
    var hintImage: ImageView? = null
    /**
     * The list is filled in initViews in option order, so index i lines up with option[i] of the
     * current puzzle.
     */
    private val optionTextViews = mutableListOf<TextView?>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_idiom
    }

    /**
     * Views must be bound before initData runs, and both must finish before onResume, which uses
     * the presenter, userToken and lastDate set in initData.
     */
    override fun initView() {
        initViews()
        initData()
    }

    private fun initViews() {

        feedAdContainer = FrameLayout(requireContext())
        // The width is 348dp converted to pixels and rounded: at density 3.0, 348 × 3 + 0.5 =
        // 1044.5, which truncates to 1044.
        val layoutParams = FrameLayout.LayoutParams((348 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        ((activity as BaseActivity<*, *>).window.decorView as ViewGroup).addView(feedAdContainer, layoutParams)


        // 成语答题相关
        rewardTipText = getBinding().tvDes
        rewardPointsText = getBinding().tvGold
        progressBar = getBinding().pbMotionProcess
        progressCountText = getBinding().tvProgress
        remainingText = getBinding().tvTodayNum
        correctCountText = getBinding().tvCorrectNum
        recyclerView = getBinding().recyclerview

        option1 = getBinding().tvWord1
        option2 = getBinding().tvWord2
        option3 = getBinding().tvWord3
        option4 = getBinding().tvWord4

        optionTextViews.clear()
        optionTextViews.add(option1)
        optionTextViews.add(option2)
        optionTextViews.add(option3)
        optionTextViews.add(option4)

        feedAdLayout = getBinding().llAdContent
        hintImage = getBinding().ivGold
        hintImage?.clickDelay(2000L) {
            showIdiomPromptDialog()
        }
    }

    private fun initData() {
        // Defines three tiers of 10, 20 and 30 correct answers, worth 1000, 2000 and 3000 points.
        // refreshViews treats them as the cumulative thresholds 10, 30 and 60.
        val json =
            "[{\"rewardPoint\":1000,\"successGuessNum\":10},{\"rewardPoint\":2000,\"successGuessNum\":20},{\"rewardPoint\":3000,\"successGuessNum\":30}]"
        rewardParams = Gson().fromJson(
            json,
            object : com.google.gson.reflect.TypeToken<List<IdiomExtraRewardParams>>() {}.type
        )
        presenter = IdiomFragmentPresenter()
        // The token and date captured here are the baselines onResume compares against, so the
        // first resume after creation takes the same-day branch.
        userToken = UserInfoCache.getToken(requireActivity())
        lastDate =  DateConfig.UserInfoProvider.getIsoDate()

        val sp = requireContext().getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE)
        val temp = sp.getInt("idiomTotalCompleteNum", -1)
        // On first run only, the stored total is seeded with a random value from 1 to 1000, since
        // nextInt(1000) gives 0 to 999 and one is added.
        if(temp == -1){
            val radomCompleteNum = Random().nextInt(1000) + 1
            val editor = requireContext().getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE).edit()
            editor.putInt("idiomTotalCompleteNum", radomCompleteNum)
            editor.apply()
        }
        // apply updates the in-memory preferences at once, so this read already sees the value
        // that was just seeded.
        totalCompleteNum = requireContext().getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE).getInt("idiomTotalCompleteNum", 1)
    }


    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // A different token means the user changed while the fragment was away. In that case daily
        // stats are checked for the current user id and a fresh puzzle is fetched.
        if (UserInfoCache.getToken(requireContext()) != userToken) {
            StatsStore.checkDailyReset(requireContext(), UserInfoCache.getUserInfo(requireContext()).id.toString())
            presenter.getIdiomGuessDetailInfo(getActivity(), totalCompleteNum,{
                totalCompleteNum++
                currentDetail = it
                refreshViews()
            })

        }
        // The token is stored after the check so the next resume compares against the account now
        // in use.
        userToken = UserInfoCache.getToken(requireContext())

        // On a new date, clearing adLoading lets loadFeedAd skip its 30-second check. This branch
        // then fetches a new puzzle, requests the daily sign reward and resets StatsFlag.count.
        if(lastDate != DateConfig.UserInfoProvider.getIsoDate()){
            adLoading = false
            loadFeedAd()
            StatsStore.checkDailyReset(requireContext(), UserInfoCache.getUserInfo(requireContext()).id.toString())
            StatsStore.checkDailyReset(requireContext(), UserInfoCache.getUserInfo(requireContext()).id.toString())

            presenter.getIdiomGuessDetailInfo(getActivity(),totalCompleteNum,{
                totalCompleteNum++
                currentDetail = it
                refreshViews()
            })
            // A successful sign call is posted as an EarnGoldEvent on the default EventBus,
            // carrying the returned bean.
            presenter.fetchIdiomSign(getActivity(),
                onSuccess = { bean: EarnGoldBean ->
                    val event = EarnGoldEvent()
                    event.earnGoldBean = bean
                    EventBus.getDefault().post(event)
                })
            StatsFlag.count = 0

        } else {
            // 如果是同一天，仍然刷新广告

            loadFeedAd()

            // On the same day, a puzzle is fetched only when none has arrived yet, as on the first
            // resume after initView.
            if (currentDetail == null) {
                StatsStore.checkDailyReset(requireContext(), UserInfoCache.getUserInfo(requireContext()).id.toString())

                presenter.getIdiomGuessDetailInfo(getActivity(), totalCompleteNum,{
                    totalCompleteNum++
                    currentDetail = it
                    refreshViews()
                })
            }
        }
        // The date is updated last, so the day-change branch runs once per new date.
        lastDate = DateConfig.UserInfoProvider.getIsoDate()
    }


    override fun onStop() {
        super.onStop()
        // Recording the token on stop means a login change made while the fragment is stopped
        // triggers the refetch in the next onResume.
        userToken = UserInfoCache.getToken(requireContext())
    }

    private fun loadFeedAd() {
        // Once a load has started, later calls return if they come within 30 seconds of
        // lastAdTime. lastAdTime is set only here, so the second call after the first load (with
        // lastAdTime still 0) passes and starts the 30-second window.
        if (adLoading) {
            if (System.currentTimeMillis() - lastAdTime < 30 * 1000L) {
                return
            }
            lastAdTime = System.currentTimeMillis()
        }
        if (!isAdded || feedAdLayout == null) {
            return
        }
        adLoading = true
        val context = activity as BaseActivity<*, *>
        val container = feedAdLayout ?: return
        val originalVisibility = container.visibility
        // A container that already holds an ad is left alone. adLoading stays true, so later calls
        // still go through the time check.
        if (container.childCount > 0) {
            return
        }
        // Clicking the ad empties the container, which lets the next loadFeedAd call fill it
        // again, and ClearViewAction is given the visibility from before loading.
        val clickHandler = { _: CachedAd -> container.removeAllViews() }
        val clearViewCustomize = ClearViewAction(container, originalVisibility)

        AdLoaders.loadFeedAd(context, container, clickHandler, NoOpAdListener, clearViewCustomize)
    }

    /**
     * Redraws the reward progress, remaining count and correct count from per-user
     * SharedPreferences, then rebuilds the grid and options from currentDetail. It is called after
     * every puzzle fetch.
     */
    fun refreshViews() {
        // 刷新进度和奖励
        rewardParams?.let { paramsList ->
            val spAnswe = requireContext().getSharedPreferences(
                "idiom_todayCorrectNum" + UserInfoCache.getUserInfo(
                    requireContext()
                ).id, Context.MODE_PRIVATE
            )
            // Both the preferences file and the key end in the user id, so each account keeps its
            // own daily correct count.
            val correctNum = spAnswe.getInt(
                "idiom_todayCorrectNum" + UserInfoCache.getUserInfo(requireContext()).id,
                0
            )
            // Finds the first tier whose cumulative threshold is above correctNum. With tiers 10,
            // 20, 30 and correctNum 15, the sum after tier 0 is 10 and 15 ≥ 10, so the loop moves
            // on. After tier 1 the sum is 30, so targetIndex becomes 1 and currentSum stays 30.
            var targetIndex = -1
            var currentSum = 0
            for (i in paramsList.indices) {
                currentSum += paramsList[i].successGuessNum
                if (correctNum >= currentSum) continue
                else {
                    targetIndex = i
                    break
                }
            }
            // -1 means every cumulative threshold was reached (60 or more with the default tiers),
            // so the last tier is shown as full. An empty list leaves the reward views unchanged.
            if (targetIndex == -1 && paramsList.isNotEmpty()) {
                rewardTipText?.text = "恭喜您，完成任务，点击领取奖励"
                progressBar?.max = paramsList.last().successGuessNum
                progressBar?.progress = paramsList.last().successGuessNum
                rewardPointsText?.text =
                    "+" + RewardCalculator.calculate(
                        UserInfoCache.getUserInfo(requireContext()).point,
                        UserInfoCache.getUserInfo(requireContext()).startDoublePoint,
                        paramsList.last().rewardPoint
                    ) + "金币"
                progressCountText?.text =
                    Html.fromHtml("" + paramsList.last().successGuessNum + "<font color='#7A310C'>/" + paramsList.last().successGuessNum + "</font>")

            } else if (targetIndex != -1) {
                // Continuing the example, need3CorrectNum = 30 − 15 = 15, so the bar's max is 20,
                // its progress is 20 − 15 = 5, and the text reads 5/20.
                val need3CorrectNum = currentSum - correctNum
                rewardTipText?.text =
                    Html.fromHtml("再答对" + "<font color='#E53A1E'>" + "${need3CorrectNum}" + "</font>" + "题领取奖励")

                progressBar?.max = paramsList[targetIndex].successGuessNum
                progressBar?.progress =
                    paramsList[targetIndex].successGuessNum - need3CorrectNum
                rewardPointsText?.text =
                    "+" + RewardCalculator.calculate(
                        UserInfoCache.getUserInfo(requireContext()).point,
                        UserInfoCache.getUserInfo(requireContext()).startDoublePoint,
                        paramsList[targetIndex].rewardPoint
                    ) + "金币"
                progressCountText?.text =
                    Html.fromHtml("" + (paramsList[targetIndex].successGuessNum - need3CorrectNum) + "<font color='#7A310C'>/" + paramsList[targetIndex].successGuessNum + "</font>")

            }
            // 刷新剩余题数
            val spTodayCompleteNum =requireContext().getSharedPreferences(
                "idiomTodayCompleteNum" + UserInfoCache.getUserInfo(
                    requireContext()
                ).id, Context.MODE_PRIVATE
            )

            val todayCompleteNum = spTodayCompleteNum.getInt("idiomTodayCompleteNum"+ UserInfoCache.getUserInfo(
                requireContext()
            ).id, 0)

            // Counts the questions left in the current cycle. For example, 27 completed gives 27 %
            // 20 = 7, so 20 − 7 = 13 remain, while 0 completed shows a full 20.
            val cycleNum = (todayCompleteNum % cycleSize)
            if (todayCompleteNum == 0) {
                remainingText?.text = "${cycleSize}"
            }else if ((cycleNum) == 0) {

                var remain = 20
                if(fullCycleReached){
                    remainingText?.text = "${remain}"

                }else {
                    remainingText?.text = "0"

                }

            } else {
                var remain = 20 -cycleNum
                remainingText?.text = "${remain}"

            }

            // 刷新答题正确数
            if (correctCountText != null) {
                val spAnswer = requireContext().getSharedPreferences(
                    "idiom_todayCorrectNum" + UserInfoCache.getUserInfo(
                        requireContext()
                    ).id, Context.MODE_PRIVATE
                )
                val correctNum = spAnswer.getInt(
                    "idiom_todayCorrectNum" + UserInfoCache.getUserInfo(requireContext()).id,
                    0
                )
                correctCountText!!.text = "$correctNum"
            }
        }

        // The adapter, 6-column grid and spacing decoration are created once. Later calls only
        // replace the data, so the decoration is never added twice.
        if (idiomAdapter == null) {
            idiomAdapter = IdiomItemAdapter(R.layout.item_idiom, null)
            recyclerView?.layoutManager = GridLayoutManager(requireContext(),6)
            recyclerView?.apply {
                // The spacing is 4dp converted to pixels and rounded: at density 2.75, 4 × 2.75 +
                // 0.5 = 11.5, which gives 11.
                val spacingInPx = (4 * requireContext().resources.displayMetrics.density + 0.5f).toInt() // 4dp 转像素
                val decoration = SpaceItemDecoration()
                decoration.space = spacingInPx
                addItemDecoration(decoration)
            }

            recyclerView?.adapter = idiomAdapter
        }

        val items = mutableListOf<IdiomItemBean>()

        currentDetail?.apply {

            // Builds 24 cells row by row in a 4-row by 6-column grid. idiomOne runs across row
            // idiomTwoAnswerPosition in columns 1–4 (idx = word − 1), idiomTwo runs down column
            // idiomOneAnswerPosition + 1, and the crossing cell stays blank. For example, with
            // idiomOneAnswerPosition 2 and idiomTwoAnswerPosition 1, row 1 shows idiomOne[0], [1]
            // and [3] in columns 1, 2 and 4. Column 3 then shows idiomTwo[0], [2] and [3] in rows
            // 0, 2 and 3.
            for (pos in 0..3) {
                for (word in 0..5) {
                    val item = IdiomItemBean()
                    val idx = word -1
                    if (idx == idiomOneAnswerPosition) {
                        if (pos == idiomTwoAnswerPosition) {
                            item.isShowWorld = false
                            item.isAnswer = false
                        } else {
                            // 显示成语2的词
                            item.isShowWorld = true
                            item.world = "${idiomTwo[pos]}"
                        }
                    } else {
                        // word % 5 != 0 excludes columns 0 and 5, which hold no idiomOne character
                        // (their idx values are −1 and 4).
                        if (pos == idiomTwoAnswerPosition && word % 5 != 0) {
                            // 显示成语1的词
                            item.isShowWorld = true
                            item.world = "${idiomOne[idx]}"
                        } else {

                            item.isShowWorld = false
                        }
                    }

                    items.add(item)
                }
            }

            idiomAdapter?.run {  setList(items) }

            idiomAdapter?.notifyDataSetChanged()

            // 刷新选项
            for (i in 0..3) {
                val option = optionTextViews[i]

                // Inside currentDetail?.apply, this.option is the puzzle's list of choices, while
                // the local option is the TextView, so the this. prefix is required.
                option?.text = this.option[i]

                // 设置点击监听
                option?.clickDelay(2000L) {

                    // 设置选中状态
                    optionTextViews.forEachIndexed { index, textView ->
                        textView?.isSelected = index == i
                    }
                    // Marks only the tapped option as selected, then submits it as the answer.
                    IdiomAnswerClickListener(this@IdiomFragment, this, i)(it)
                }
            }
        }
    }

    /**
     * Shows the hint prompt. The cancel image only closes it; the video image closes it, plays a
     * reward video and then moves on to the next puzzle.
     */
    private fun showIdiomPromptDialog() {
        val activity = requireActivity()
        val dialog = Dialog(activity, R.style.RemoveRedDialog)
        val promptView = LayoutInflater.from(activity).inflate(R.layout.dialog_idiom_prompt, null)
        promptView.findViewById<View>(R.id.iv_cancel).clickDelay(2000L) { dialog.dismiss() }
        promptView.findViewById<View>(R.id.iv_video).clickDelay(2000L) {
            dialog.dismiss()
            (activity as BaseActivity<*, *>).showRewardAd {
                // The next puzzle is requested only from the reward ad callback, and its result
                // goes through the same update path that onResume uses.
                presenter.getIdiomGuessDetailInfo(activity, totalCompleteNum, {
                    totalCompleteNum++
                    currentDetail = it
                    refreshViews()
                })
            }
        }
        dialog.setContentView(promptView)
        // Only the two images close the prompt.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // dialog is shown only while the activity is still running.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
