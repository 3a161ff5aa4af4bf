/*
 * Shows the earn page: the gold and money totals, a seven-day sign-in calendar, the newbie and
 * daily task lists, and a feed ad. Earn data arrives through setEarnData from the presenter or
 * through an EventBus event. Either path stores it in earnGoldBean and calls refreshUi, which
 * redraws the calendar, the task lists and the totals. onResume compares the cached user-info JSON
 * and the ISO date with the snapshots kept in lastUserInfo and lastDate, and from that decides
 * whether to refetch earn data, restart the sign flow or only refresh the totals and access state.
 * initView has to run first, because it fills the lateinit views and creates the presenter.
 */
package com.jallenia.walke.ui.fragment

import ad.loader.AdLoaders
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.NavigationClickHandler
import app.handlers.RaceMainClickHandler
import app.handlers.ClickLambda as SignClickHandler
import com.allen.library.shape.ShapeLinearLayout
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.walke.databinding.FragmentEarnGoldBinding
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.jallenia.walke.ui.main.MainActivity
import com.day.walker.R
import app.idiom.DateConfig
import earncontract.EarnFragmentView
import events.EarnGoldEvent as InitEarnPageEvent
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.async.EarnAccessCheckHandler
import app.presenter.async.EarnAccessErrorHandler
import app.presenter.async.EarnSignErrorHandler2
import app.presenter.async.InviteAccessChecker
import app.presenter.async.signStart
import app.presenter.async.startSignCoroutine2
import app.wxshare.ShareDialog
import cache.UserInfoCache
import app.dialog.AppContextHolder
import app.dialog.ClickUtils
import app.dialog.RewardCalculator
import java.util.UUID

/**
 * Implements EarnFragmentView so that EarnFragmentPresenter can hand results back through
 * setEarnData.
 */
class EarnFragment : BaseFragment<BaseViewModel<*>,
        FragmentEarnGoldBinding>(), EarnFragmentView {

    private val uuid: String = UUID.randomUUID().toString()
    /**
     * Created in initView. Because it is lateinit, any use in onResume or in the adapters before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: EarnFragmentPresenter

    //任务列表
    private var taskAdapter: EarnTaskAdapter? = null

    //金币
    private lateinit var totalGoldText: TextView
    private lateinit var moneyText: TextView

    //提现
    private lateinit var withdrawLayout: ShapeLinearLayout

    //签到
    private lateinit var signLayout: ShapeLinearLayout
    private lateinit var totalSignDayText: TextView
    private lateinit var signItem1: LinearLayout
    private lateinit var signItem2: LinearLayout
    private lateinit var signItem3: LinearLayout
    private lateinit var signItem4: LinearLayout
    private lateinit var signItem5: LinearLayout
    private lateinit var signItem6: LinearLayout
    private lateinit var signItem7: LinearLayout

    //广告
    private lateinit var adContentLayout: LinearLayout
    /**
     * Stays null until the first data arrives. updateSignCalendar dereferences it with !!, so
     * refreshUi is only reached after this has been assigned.
     */
    var earnGoldBean: EarnGoldBean? = null

    // 广告是否已展示过，展示过后30秒内不再重复加载
    private var adShown = false
    private var lastAdTime = 0L

    lateinit var scrollView: NestedScrollView
    private val signItems = mutableListOf<View>()

    // 7天签到的基础金币数
    private val pointAmounts = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)

    // 监听本地缓存userInfo 和时间的变化，变化后才重新请求接口
    private var lastUserInfo = ""
    private var lastDate = ""

    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_earn_gold

    /**
     * Binds the views and fills signItems in day order 1 to 7, because updateSignCalendar
     * addresses the items by day index. The list is cleared first so that a repeated initView does
     * not append a second set.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        scrollView = getBinding().scrollView
        totalGoldText = getBinding().totalGoldText
        moneyText = getBinding().moneyText

        withdrawLayout  = getBinding().withdrawLayout
        signLayout = getBinding().signLayout
        totalSignDayText = getBinding().totalSignDayText
        signItem1 = getBinding().signItem1.rootView
        signItem2 = getBinding().signItem2.rootView
        signItem3 = getBinding().signItem3.rootView
        signItem4 = getBinding().signItem4.rootView
        signItem5 = getBinding().signItem5.rootView
        signItem6 = getBinding().signItem6.rootView
        signItem7 = getBinding().signItem7.rootView
        signItems.clear()
        signItems.add(signItem1)
        signItems.add(signItem2)
        signItems.add(signItem3)
        signItems.add(signItem4)
        signItems.add(signItem5)
        signItems.add(signItem6)
        signItems.add(signItem7)

        adContentLayout = getBinding().adContent
        ClickUtils.clickDelay(withdrawLayout, 2000L, NavigationClickHandler(2, this))

        // 初始化presenter
        presenter = EarnFragmentPresenter(this)

        // 保存最后一次用户信息，用于onResume中判断是否需要刷新
        lastUserInfo = UserInfoCache.userInfoJson(AppContextHolder.getContext())
        lastDate = DateConfig.UserInfoProvider.getIsoDate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because refreshUi writes to views. Unlike setEarnData, this
     * path keeps daily tasks of type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(initEarnPageEvent: InitEarnPageEvent) {
        earnGoldBean = initEarnPageEvent.earnGoldBean
        refreshUi()
    }

    override fun setEarnData(t: EarnGoldBean?) {
        if (t != null) {
            // Strips type 3 daily tasks from the bean in place before it is stored and drawn.
            t.pointDailyTaskList.removeAll { it.type == 3 }
            earnGoldBean = t
            refreshUi()
        }
    }

    /**
     * Runs two independent checks: one on the cached user JSON and one on the date.
     */
    override fun onResume() {
        super.onResume()
        // 监听用户信息的变化，只有变化时才重新请求接口
        val userInfo = UserInfoCache.userInfoJson(AppContextHolder.getContext())
        if (userInfo != lastUserInfo) {
            // userInfo已更改，需要重新请求接口
            // 重置适配器状态，防止一直是true
            taskAdapter?.isCanClick = false
            val uuid = UUID.randomUUID().toString()
            presenter.getEarnGoldData()
        }
        // Re-read after the comparison so the next resume compares against the current cache.
        lastUserInfo = UserInfoCache.userInfoJson(AppContextHolder.getContext())

        val date = DateConfig.UserInfoProvider.getIsoDate()
        // On a new day, adShown is reset so showAd skips the 30-second window. The sign coroutine
        // is then launched in place of the fetch and access check of the else branch.
        if (lastDate != date) {
            adShown = false
            showAd()
            // 日期变化后重新请求
            val uuid = UUID.randomUUID().toString()
            presenter.launch(::startSignCoroutine2,
                { signStart(it, presenter, activity) },
                ::EarnSignErrorHandler2)
        } else {
            showAd()
            // With no data yet, a fetch is started. Otherwise only the totals are refreshed from
            // the cached user info.
            if (earnGoldBean == null) {
                presenter.getEarnGoldData()
            } else {
                totalGoldText.text = UserInfoCache.getUserInfo(AppContextHolder.getContext()).point.toString()
                moneyText.text = "≈" + UserInfoCache.getUserInfo(AppContextHolder.getContext()).money.toString() + "元"
            }

            // The success callback acts only while isCanClick is not already true. It flips the
            // flag once and redraws, so repeated resumes do not redraw again.
            presenter.launch(InviteAccessChecker(),
                EarnAccessCheckHandler({
                    if (taskAdapter?.isCanClick != true) {
                        taskAdapter?.isCanClick = true
                        updateTaskLists()
                    }
                }),
                EarnAccessErrorHandler())
        }
        // Saved after both branches so that a date change is handled only once.
        lastDate = DateConfig.UserInfoProvider.getIsoDate()
    }

    override fun onStop() {
        super.onStop()
        // 保存当前的用户信息，用于在onResume时判断是否需要刷新
        lastUserInfo = UserInfoCache.userInfoJson(AppContextHolder.getContext())
    }

    /**
     * Note that lastAdTime is stamped before the isAdded check, so a call while the fragment is
     * detached still restarts the 30-second window.
     */
    fun showAd() {
        if(adShown){
            if (System.currentTimeMillis()-lastAdTime<30*1000){
                return
            }else{
                lastAdTime=System.currentTimeMillis()
            }
        }
        if (!isAdded) return
        val container = adContentLayout
        adShown = true
        val mainActivity = activity as MainActivity
        // Captured before loading and handed to ClearViewAction together with the container, for
        // use when the ad finishes.
        val originalVisibility = container.visibility
        // 容器中还没有广告时才加载
        if (container.childCount <= 0) {
            val defaultClick = RaceMainClickHandler(3, container)
            val clearAction = ClearViewAction(container,originalVisibility)
            AdLoaders.loadFeedAd(
                mainActivity,
                adContainer = container,
                onAdLoaded = defaultClick,
                onAdShown = NoOpAdListener,
                onAdFinished = clearAction
            )
        }
    }

    /**
     * The calendar is drawn first and depends on earnGoldBean being set. The totals come from
     * UserInfoCache, not from the bean.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUi() {
        updateSignCalendar()
        updateTaskLists()
        totalGoldText.text = UserInfoCache.getUserInfo(AppContextHolder.getContext()).point.toString()
        moneyText.text = "≈" + UserInfoCache.getUserInfo(AppContextHolder.getContext()).money.toString() + "元"
    }

    /**
     * The displayed streak is at least 1, and position is the zero-based index of today's item.
     * With continuityDays = 3, the text shows 3 and position is 2: items 0 and 1 are drawn as
     * claimed, item 2 as today (pending when doubleSigned is 0, claimed otherwise) and items 3 to
     * 6 as future days. With continuityDays = 0, both the text and the position treat it as day 1.
     */
    fun updateSignCalendar() {
        val sign = (if (earnGoldBean!!.continuityDays == 0) 1 else earnGoldBean!!.continuityDays)
        totalSignDayText.text =
            Html.fromHtml("已连续签到 <font color='#FF5C27'>$sign</font> 天")
        signLayout.visibility = View.VISIBLE
        val position = if (earnGoldBean!!.continuityDays - 1 < 0) 0 else earnGoldBean!!.continuityDays - 1
        for (i in 0 until signItems.size) {
            val signItem = signItems[i]
            val ll_sign_item_lay =
                signItem.findViewById<RelativeLayout>(R.id.ll_sign_item_lay)
            val iv_sign_finish_status =
                signItem.findViewById<ImageView>(R.id.iv_sign_finish_status)
            val iv_seize_gold_ad =
                signItem.findViewById<ImageView>(R.id.iv_seize_gold_ad)
            val tv_seize_gold_num =
                signItem.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tv_seize_gold_des =
                signItem.findViewById<TextView>(R.id.tv_seize_gold_des)

            // Day 7 (i = 6) gets no computed number here. When it is still in the future, its
            // number view gets the img_sign_day7 background instead.
            if (i < 6) {
                val calculated = RewardCalculator.calculate(
                    userInfo = UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                    status = UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                    baseAmount = pointAmounts[i]
                )
                tv_seize_gold_num.text = calculated.toString()
            }
            // Claimed items clear the reward number that was just written above, so only future
            // and pending days show an amount.
            if (i < position) {
                iv_seize_gold_ad.visibility = View.GONE
                tv_seize_gold_des.text = "已领"
                tv_seize_gold_des.setTextColor(resources.getColor(com.kwad.sdk.R.color.white))
                ll_sign_item_lay.setBackgroundResource(R.drawable.bg_day_sign_finish)
                iv_sign_finish_status.visibility = View.VISIBLE
                tv_seize_gold_num.text = ""
            } else if (i == position) {
                if (earnGoldBean!!.doubleSigned == 0) {
                    //当天
                    iv_seize_gold_ad.visibility = View.VISIBLE
                    iv_seize_gold_ad.setImageResource(R.drawable.icon_day_sign_ad)
                    tv_seize_gold_des.text = "待签到"
                    tv_seize_gold_des.setTextColor(Color.BLACK)
                    ll_sign_item_lay.setBackgroundResource(R.drawable.shape_f7f7f7_5)
                } else {
                    iv_seize_gold_ad.visibility = View.GONE
                    tv_seize_gold_des.text = "已领"
                    tv_seize_gold_des.setTextColor(Color.WHITE)
                    iv_sign_finish_status.visibility = View.VISIBLE
                    ll_sign_item_lay.setBackgroundResource(R.drawable.bg_day_sign_finish)
                    tv_seize_gold_num.text = ""
                }
            } else {
                iv_seize_gold_ad.visibility = View.GONE
                if (i == 6) {
                    tv_seize_gold_num.setBackgroundResource(R.drawable.img_sign_day7)
                } else {
                    ll_sign_item_lay.setBackgroundResource(R.drawable.shape_f7f7f7_5)
                }
                tv_seize_gold_des.text = "${i + 1}天"
                tv_seize_gold_des.setTextColor(resources.getColor(com.kwad.sdk.R.color.black))
            }
        }
        // Only today's item gets the click handler, with a 2000 ms argument to
        // ClickUtils.clickDelay. A streak beyond 7 days, e.g. position 8, is clamped to the last
        // item at index 6.
        val signDay = if (position >= 7) 6 else position
        ClickUtils.clickDelay(signItems[if (signDay < 0) 0 else signDay], 2000L, SignClickHandler(this, 3))
    }

    /**
     * Rebuilds both task lists from earnGoldBean and does nothing while it is null. It is also
     * passed as the adapters' first callback, so an adapter can trigger a full redraw.
     */
    fun updateTaskLists() {
        earnGoldBean?.let {
            var data0: MutableList<EarnGoldBean.NewbieTaskList> = mutableListOf()
            var filteredCount = 0
            if (it.newbieTaskList.isEmpty().not()) {
                // Newbie task types 1 to 4 are marked complete from the cached user flags
                // hasWithdraw, bindMobile, bindWechat and bindInviteCode, but only while
                // isComplete is 0. The change is written into the bean itself. Tasks with
                // isComplete == -1 are dropped and counted.
                it.newbieTaskList.forEach {
                    // 根据本地缓存的用户信息标记已完成的新手任务
                    if (it.type == 1) {
                        var user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        if (user?.hasWithdraw == 1&& it.isComplete==0) {
                            it.isComplete = 1
                        }
                    }
                    if (it.type == 2) {
                        var user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        if (user?.bindMobile == 1&& it.isComplete==0) {
                            it.isComplete = 1
                        }
                    }
                    if (it.type == 3) {
                        var user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        if (user?.bindWechat == 1&& it.isComplete==0) {
                            it.isComplete = 1
                        }
                    }
                    if (it.type == 4) {
                        var user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        if (user?.bindInviteCode == 1&& it.isComplete==0) {
                            it.isComplete = 1
                        }
                    }

                    if (it.isComplete != -1) {
                        data0.add(it)
                    } else {
                        filteredCount++
                    }
                }

                // The grid is hidden only when every task was dropped. For example, 4 tasks with
                // two at -1 leave a visible grid of 2.
                if (filteredCount == it.newbieTaskList.size) {
                    getBinding().newTaskList.visibility = View.GONE
                } else {
                    getBinding().newTaskList.visibility = View.VISIBLE
                }

            }else{
                getBinding().newTaskList.visibility = View.GONE
            }

            // The adapter is created once, with a 4-column grid, and kept in the taskAdapter field
            // that onResume toggles. The second callback starts ShareDialog's auth request tagged
            // "earn".
            if (getBinding().newTaskList.adapter == null) {
                getBinding().newTaskList.layoutManager =
                    GridLayoutManager(requireContext(), 4) // 4列
                val context1 = requireActivity()
                taskAdapter = EarnTaskAdapter(context1, R.layout.item_earn_dayl, presenter, {
                    updateTaskLists()
                }, {
                    ShareDialog().sendAuthRequest("earn")
                })
                // Disabling the recycled pool for view type 0 and the item view cache makes every
                // row be inflated and bound fresh.
                getBinding().newTaskList.recycledViewPool.setMaxRecycledViews(0, 0)
                getBinding().newTaskList.setItemViewCacheSize(0)
                getBinding().newTaskList.adapter = taskAdapter
            }
            taskAdapter?.setList(data0)


            if (it.pointDailyTaskList.isEmpty().not()) {
                it.pointDailyTaskList.forEach {
                    val type = it.type
                }
            }
            var data6: MutableList<EarnGoldBean.SportsClockInList> = mutableListOf()
            // Only clock-in tasks of type 1 to 5 are kept. An empty id is filled with the current
            // milliseconds, and since the id is written into the bean, later redraws keep the same
            // id.
            if (it.sportsClockInList.isEmpty().not()) {
                it.sportsClockInList.forEach {
                    // 只保留 type 为 1~5 的打卡任务
                    if (it.type == 1 || it.type == 2 || it.type == 3 || it.type == 4 || it.type == 5) {
                        if (TextUtils.isEmpty(it.id)){
                            it.id=System.currentTimeMillis().toString()
                        }
                        data6.add(it)
                    }
                }
            }

            // This adapter is a local that shadows the taskAdapter field, so onResume's isCanClick
            // changes reach only the newbie grid. On later calls the existing adapter just
            // receives the new list.
            if ((getBinding()!!.dayTaskList.adapter == null)) {
                getBinding()!!.dayTaskList.layoutManager =
                    LinearLayoutManager(requireContext())
                val context1 = requireActivity()
                // 首先创建 adapter，然后配置缓存池
                val taskAdapter = EarnTaskAdapter(context1, R.layout.item_earn_task, presenter, {
                    updateTaskLists()
                }, {
                    ShareDialog().sendAuthRequest("earn")
                })
                // 关闭 RecyclerView 的复用缓存
                getBinding()!!.dayTaskList.recycledViewPool.setMaxRecycledViews(0, 0)
                getBinding()!!.dayTaskList.setItemViewCacheSize(0)
                getBinding()!!.dayTaskList.adapter = taskAdapter
                // 初始化后直接设置列表
                taskAdapter.setList(data6)
            } else {
                // 如果 adapter 已经存在，直接更新数据
                if ((getBinding()!!.dayTaskList.adapter is EarnTaskAdapter)) {
                    (getBinding()!!.dayTaskList.adapter as EarnTaskAdapter).setList(data6)
                }
            }
        }
    }

}
