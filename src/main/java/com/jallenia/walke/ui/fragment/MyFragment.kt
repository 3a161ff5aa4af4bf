/*
 * Shows the user's personal page: it switches between logged-in and logged-out layouts using
 * cached user info, fills a four-column tool grid, registers click handlers, and loads a feed ad
 * into a container when the page resumes. initView binds the lateinit view fields first, then
 * refreshUserInfo and bindClickListeners, which both read those fields. onResume rebinds
 * everything when the cached user id has changed since the last check, and resets the ad state on
 * a new day. It throttles ad loads to one every 30 seconds once an ad has been requested, and
 * calls the loader only when the container is empty.
 */
package com.jallenia.walke.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.dialog.ClickUtils
import app.dialog.PreferenceHelper
import app.handlers.ClickLambda
import app.handlers.MultiClickLambda
import app.handlers.NavigationClickHandler
import app.handlers.RaceMainClickHandler
import app.idiom.DateConfig
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdListener
import app.ui.actions.InviteCodeCopyClickListener
import app.ui.actions.LoginOrPersonalClickListener
import app.ui.actions.PersonalPageClickListener
import app.ui.actions.ShareAppClickListener
import ad.loader.AdLoaders
import daily.DailyCounter
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.MyFragmentPresenter
import com.jallenia.walke.databinding.FragmentMyBinding
import com.jallenia.walke.ui.adapter.MyToolAdapter
import com.jallenia.walke.ui.adapter.MyToolModel
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.view.weight.CircleImageView
import com.day.walker.R
import com.ralterix.android.tools.netlib.MultiCallbackDispatcher
import java.text.DecimalFormat
import cache.UserInfoCache

/**
 * 我的
 */

class MyFragment: BaseFragment<BaseViewModel<*>, FragmentMyBinding>() {

    //视图
    lateinit var loginText: TextView //登录
    lateinit var settingIcon: ImageView //设置
    lateinit var headImage: CircleImageView //头像
    lateinit var notLoginLayout: LinearLayout //未登录
    lateinit var loginLayout: LinearLayout //已经登录
    lateinit var userNameText: TextView //用户名称
    lateinit var inviteCodeText: TextView //邀请码
    lateinit var copyText: TextView //复制邀请码
    lateinit var totalIncomeText: TextView //总收益
    lateinit var joinNumText: TextView //金额
    lateinit var bannerImage: ImageView //banner
    lateinit var withdrawLayout: ConstraintLayout //提现
    lateinit var containerLayout: LinearLayout //渠道 003/004 下隐藏的容器
    /**
     * Created on first access in initView. The same adapter instance receives the list and the
     * item click dispatcher.
     */
    val toolAdapter by lazy { MyToolAdapter() }
    val toolModels = ArrayList<MyToolModel>()

    /**
     * Written in initView, onResume and onStop. onResume compares it with the current user id to
     * decide whether to rebind the views.
     */
    var cachedUserKey: String = ""      // 上一次缓存的用户Key，用于检测登录态变化
    /**
     * Holds the date from the last onResume. A different date today clears adShowing and the daily
     * counter.
     */
    var lastRefreshDate: String = ""    // 上一次刷新的日期

    /**
     * Set only when an ad load passes the throttle check while adShowing is true.
     */
    var lastAdTime: Long = 0L //广告上次加载时间（毫秒）
    var adContainer: LinearLayout? = null
    /**
     * Becomes true once onResume reaches the ad step with a container. This enables the 30-second
     * throttle on later resumes.
     */
    var adShowing: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initView() {
        MyFragmentPresenter()
        // Must run before refreshUserInfo and bindClickListeners, because both read lateinit
        // fields that would throw if still unassigned.
        bindViews()
        refreshUserInfo()
        bindClickListeners()
        // The third argument is the item id, not its position: "设置" is listed after "传统颜色".
        toolModels.add(MyToolModel(R.drawable.icon_my_loan, "房贷计算", MyToolModel.TYPE_LOAN))
        toolModels.add(MyToolModel(R.drawable.icon_my_currency, "汇率换算", MyToolModel.TYPE_CURRENCY))
        toolModels.add(MyToolModel(R.drawable.icon_my_fankui, "用户反馈", MyToolModel.TYPE_FEEDBACK))
        toolModels.add(MyToolModel(R.drawable.icon_kefu, "联系客服", MyToolModel.TYPE_KEFU))
        toolModels.add(MyToolModel(R.drawable.icon_my_color, "传统颜色", MyToolModel.TYPE_COLOR))
        toolModels.add(MyToolModel(R.drawable.icon_setting_my, "设置", MyToolModel.TYPE_SET))
        toolAdapter.setList(toolModels)
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.recyMy.layoutManager = layoutManager
        mBinding.recyMy.adapter = toolAdapter
        // The dispatcher receives the fragment itself, so grid item clicks are routed back through
        // this instance.
        toolAdapter.setOnItemClickListener(MultiCallbackDispatcher(this));
        // Recorded after setup so that the first onResume sees no user change and skips rebinding.
        cachedUserKey = UserInfoCache.getUserId(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the throttle so that a recreated view can request its ad on the next resume.
        adShowing = false
    }

    override fun onResume() {
        super.onResume()
        // 1) 登录态变化时刷新UI
        val userKey = UserInfoCache.getUserId(requireContext())
        if (userKey != cachedUserKey) {
            bindViews()
            refreshUserInfo()
            bindClickListeners()
        }
        // Stores the current id so the comparison on the next resume reflects this state.
        cachedUserKey = UserInfoCache.getUserId(requireContext())

        val today = DateConfig.UserInfoProvider.getIsoDate()
        if (lastRefreshDate != today) {
            adShowing = false
            DailyCounter.count = 0
        }

        // 2) 30s 广告节流
        if (adShowing) {
            val now = System.currentTimeMillis()
            // Example: the first resume leaves adShowing false and sets it true. The second resume
            // finds lastAdTime at 0, passes, and stores T. A resume at T+10s gives 10000 < 30000
            // and returns early. A resume at T+31s passes and stores the new time.
            if (now - lastAdTime < 30_000L) {
                // 节流期内跳过广告加载，但仍刷新用户信息以保持登录态同步
                refreshUserInfo()
                lastRefreshDate = DateConfig.UserInfoProvider.getIsoDate()
                return
            }
            lastAdTime = System.currentTimeMillis()
        }

        // 3) 检查是否需要显示广告
        if (isAdded()&& adContainer != null) {
            adShowing = true
            (activity as MainActivity).let { activity ->
                val container = adContainer!!
                // Captured before loading so that ClearViewAction receives the visibility the
                // container had before the ad call.
                val previousVisibility = container.visibility // 记录调用前的可见性
                val childCount = container.childCount
                // A container that already holds child views is left as it is, so returning to the
                // page does not stack a second ad.
                if (childCount <= 0) {
                    val clickHandler = RaceMainClickHandler(3,container)
                    // 构建收尾动作
                    val onClearAdView = ClearViewAction(container, previousVisibility)
                    AdLoaders.loadFeedAd(
                        activity,
                        container,
                        clickHandler, NoOpAdListener,
                        onClearAdView
                    )
                }
            }
        }

        // 4) 刷新用户信息
        refreshUserInfo()
        // Updated after every resume that reaches this point, including throttled ones, so the
        // date reset happens only once per day.
        lastRefreshDate = DateConfig.UserInfoProvider.getIsoDate()
    }

    override fun initDataObserver() {
    }

    /**
     * 停止时：记录当前用户Key，用于下一次resume判断是否退登
     */
    override fun onStop() {
        super.onStop()
        // Taken again here so that a logout elsewhere shows up as a mismatch when the page
        // resumes.
        cachedUserKey = UserInfoCache.getUserId(requireContext())
    }

    /**
     * 复制文本到剪贴板
     */
    fun copyToClipboard(text: String): Boolean = try {
        // If the service lookup returns null, no clip is set but the function still returns true.
        // False is returned only when an exception is thrown.
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Label", text)
        cm?.setPrimaryClip(clip)
        true
    } catch (_: Exception) { false }

    /**
     * 初始化视图引用
     */
    fun bindViews() {
        // Called from initView and again from onResume after a user change, so every field is
        // reassigned from the current binding each time.
        loginText = mBinding.tvLogin
        settingIcon = mBinding.ivSetting
        headImage = mBinding.ivHead
        notLoginLayout = mBinding.llNotLogin
        loginLayout = mBinding.llLogin
        userNameText = mBinding.tvUserName
        inviteCodeText = mBinding.tvInviteCode
        copyText = mBinding.tvCopy
        totalIncomeText = mBinding.tvBeforeTotalIncome
        joinNumText = mBinding.tvBeforeJoinNum
        bannerImage = mBinding.ivBanner
        // Assigning this here is what enables the ad step in onResume; before bindViews runs,
        // adContainer stays null.
        adContainer = mBinding.llAdContent
        withdrawLayout = mBinding.llWithdraw
        containerLayout = mBinding.ll
    }

    /**
     * 绑定各处点击事件
     */
    fun bindClickListeners() {
        //登录
        ClickUtils.clickDelay(loginText, 2000, RaceMainClickHandler(2,this))
        //设置
        ClickUtils.clickDelay(settingIcon, 2000, MultiClickLambda(3,this))
        //复制邀请码
        ClickUtils.clickDelay(copyText, 2000, InviteCodeCopyClickListener(this))
        //点击跳转登录页面
        ClickUtils.clickDelay(notLoginLayout, 2000, NavigationClickHandler(4, this))
        //点击跳转个人信息
        ClickUtils.clickDelay(loginLayout, 2000, PersonalPageClickListener(this))
        //提现
        ClickUtils.clickDelay(withdrawLayout, 2000,ClickLambda(this,6))
        // ShareAppClickListener is passed as an object reference rather than constructed with the
        // fragment, unlike the other handlers.
        ClickUtils.clickDelay(bannerImage, 2000,ShareAppClickListener)
        //登录与退登
        ClickUtils.clickDelay(headImage, 2000,LoginOrPersonalClickListener(this))
    }

    /**
     * 刷新用户信息显示（登录/未登录切换）
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        // 需已附加到上下文
        requireContext()
        // Channels "003" and "004" hide containerLayout; every other channel value shows it.
        val channel = AppConfig2.channel
        if (channel == "003" || channel == "004") {
            containerLayout.visibility = View.GONE
        } else {
            containerLayout.visibility = View.VISIBLE
        }
        // 获取缓存的用户信息
        val userInfo = UserInfoCache.getUserInfo(AppContextHolder.getContext())
        // A valid value of 0 selects the logged-out layout and the default head image. Any other
        // value shows the name, invite code and avatar.
        if (userInfo.valid == 0) {
            headImage.setImageResource(R.drawable.icon_my_default_head)
            // 未登录：显示登录占位，隐藏个人信息
            loginLayout.visibility = View.GONE
            notLoginLayout.visibility = View.VISIBLE
        } else {
            // 已登录：展示个人信息
            if (TextUtils.isEmpty(userInfo.headimgurl)) {
                headImage.setImageResource(R.drawable.icon_my_default_head)
            } else {
                if (!isDetached){
                    Glide.with(requireContext()).load(UserInfoCache.getUserInfo(AppContextHolder.getContext()).headimgurl)
                        .into(headImage)
                }
            }
            loginLayout.visibility = View.VISIBLE
            notLoginLayout.visibility = View.GONE
            // A null nickname or invite code shows as empty text, so the invite line becomes the
            // label with nothing after it.
            userNameText.setText(userInfo.nickname ?: "")
            inviteCodeText.setText("邀请码：${userInfo.inviteCode ?: ""}")
        }
        val num: Int = UserInfoCache.getUserInfo(AppContextHolder.getContext()).point
        // Groups digits in threes; in an English locale, 1234567 is shown as "1,234,567".
        val decimalFormat = DecimalFormat("#,###")
        totalIncomeText.setText(decimalFormat.format(num))
        // Money is shown with toString and no grouping, unlike the point total above.
        joinNumText.setText(UserInfoCache.getUserInfo(AppContextHolder.getContext()).money.toString())

        val switchPushStatus = PreferenceHelper.getStoredValue("switchPushStatus", false) as Boolean
    }
}
