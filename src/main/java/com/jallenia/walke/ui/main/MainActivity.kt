/*
 * Hosts the bottom-tab screen: a ViewPager2 with swiping turned off holds one fragment per tab,
 * and a row of inflated tab views in llTabBar mirrors the selection. The tab set depends on
 * AppConfig2.channel. Tab taps, loadData and onNewIntent go through selectTab, which moves the
 * pager. The page callback records the tab in TabSwitchInsertAdViewModel, may show an interstitial
 * ad and refreshes the tab styles. initView must fill tabFragments before selectTab or
 * updateTabSelection runs.
 */
package com.jallenia.walke.ui.main

import ad.loader.AdLoaders
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adstate.AdSwitchState
import app.dialog.AnimatorCache
import app.dialog.AppConfig2
import app.dialog.PreferenceHelper
import app.speedtest.UseTimeTracker
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.App
import com.jallenia.walke.TabSwitchInsertAdViewModel
import com.jallenia.walke.databinding.ActivityMainBinding
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.day.walker.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    companion object {
        /**
         * Index of the home tab, used as the default for selection and for the business_data_tab
         * extra.
         */
        private const val INITIAL_TAB = 0
    }

    /**
     * Tab图标列表
     */
    lateinit var tabIconResIds: ArrayList<Int>

    /**
     * Tab标题列表
     */
    lateinit var tabTitles: ArrayList<String>

    /**
     * Fragment列表
     */
    lateinit var tabFragments: ArrayList<Fragment>

    /**
     * 记录首页的Fragment
     */
    lateinit var mainFragment: MainFragment

    /**
     * 上次点击返回键的时间
     */
    var lastBackPressTime: Long = 0L

    /**
     * 引入TabSwitchInsertAdViewModel
     */
    val tabSwitchViewModel by viewModel<TabSwitchInsertAdViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initVar() {
        UseTimeTracker.initTimer()
    }

    override fun initView() {
        // 设备启动首次tab
        tabSwitchViewModel.tabAdShown.put(INITIAL_TAB, false)
        // 初始化 Tab 图标、标题和 Fragment
        val bundle = Bundle()
        // The same instance is stored in the field and placed at position 0 of either tab list.
        val mainFragment = MainFragment().apply { arguments = bundle }
        this.mainFragment = mainFragment

        tabIconResIds = arrayListOf(
            R.drawable.bg_yundong,
            R.drawable.bg_getgold,
            R.drawable.bg_zhuanpan,
            R.drawable.bg_my
        )

        // Channels 003 and 004 get only the step and profile tabs, and any other value gets all
        // four.
        val channel = AppConfig2.channel
        if (channel == "003" || channel == "004") {
            tabTitles = arrayListOf("计步", "我的")
            tabFragments = arrayListOf(mainFragment,
                MyFragment().apply { arguments = Bundle() })
        } else {
            tabTitles = arrayListOf("计步", "娱乐", "幸运转盘", "我的")
            tabFragments = arrayListOf(mainFragment,
                EarnFragment().apply { arguments = Bundle() },
                LuckFragment().apply { arguments = Bundle() },
                MyFragment().apply { arguments = Bundle() }
            )
        }
        // Stays false while this activity is alive, and onDestroy sets it back to true.
        App.isInitialized = false

        // 动态添加底部 Tab
        for (index in tabFragments.indices) {
            // Zero width with weight 1 splits the bar equally. The first tab starts selected to
            // match the pager's initial page.
            val tabView = layoutInflater.inflate(R.layout.main_layout_tab, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply { weight = 1f }

                val iconView = findViewById<android.widget.ImageView>(R.id.iv_icon).apply {
                    setImageResource(tabIconResIds[index])
                }

                findViewById<android.widget.TextView>(R.id.tv_title).apply {
                    text = tabTitles[index]
                    if (index == 0) {
                        iconView.isSelected = true
                        this.isSelected = true
                    }
                }

                // Taps go through selectTab, so a tap on the tab that is already current does
                // nothing.
                setOnClickListener {
                    selectTab(index)
                }
            }
            // Child order in llTabBar follows tabFragments indices, and updateTabSelection relies
            // on this through getChildAt.
            m().llTabBar.addView(tabView)
        }

        // 设置 ViewPager2 适配器
        if (tabFragments.isNotEmpty()){
            // A limit equal to the tab count keeps every tab fragment alive instead of recreating
            // it on switches.
            m().viewPager.offscreenPageLimit = tabFragments.size
        }
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabFragments.size
            // Returns the prebuilt instances, so the mainFragment field refers to the fragment
            // actually shown.
            override fun createFragment(position: Int): Fragment = tabFragments[position]
        }

        m().viewPager.adapter = adapter
        // With swiping off, pages change only through setCurrentItem.
        m().viewPager.isUserInputEnabled = false

        // 监听页面切换
        m().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabSwitchViewModel.selectedTab = position
                val tabAdShown = tabSwitchViewModel.tabAdShown
                // 首次选中首页时不展示插屏广告
                if (!AdSwitchState.firstTabHandled && position == 0) {
                    tabAdShown.put(position, false)
                    AdSwitchState.firstTabHandled = true
                }
                // A tab with no recorded entry defaults to true and shows an ad, and the ad
                // callback stores false for it. For example, tab 2 shows an ad on its first
                // selection but not once that callback has run.
                if (tabAdShown.get(position, true)) {
                    AdLoaders.showInsertAd(this@MainActivity, {
                        tabSwitchViewModel.tabAdShown.put(position, false)
                    }, null, 10)
                }
                // Styles are refreshed here as well, so every page change updates the tab bar.
                updateTabSelection(position)
            }
        })
    }

    /**
     * 初始化数据监听器
     */
    override fun initDataObserver() {}

    override fun loadData() {
        // Both branches select tab 0. Only the else branch, taken for a new user or one who has
        // not accepted the agreement, writes is_new_user as false.
        val isFirst = PreferenceHelper.getStoredValue(
            "is_new_user",
            true
        ) as Boolean
        val hasBean = PreferenceHelper.getStoredValue(
            "is_accept_agreement",
            false
        ) as Boolean //是否同意协议
        if (!isFirst && hasBean) { //是不是第一次使用
            // The pager starts at item 0, so this returns early in selectTab unless the page has
            // already moved.
            selectTab(INITIAL_TAB)
        } else {
            PreferenceHelper.putValue("is_new_user",false)
            selectTab(INITIAL_TAB)
        }
    }

    /**
     * 处理返回键事件
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // elapsedRealtime ignores wall-clock changes. Presses at 10000 and 11500 ms exit, while
        // presses at 10000 and 12500 ms show the toast again and restart the window.
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils2.showShort("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = App.appContext
        App.isInitialized = true

        // Cancels every cached AnimatorSet and clears its view's animation, then empties the
        // shared cache so it holds no views after this.
        val inst = AnimatorCache.animatorSets
        val entrySet: Iterator<Map.Entry<View, AnimatorSet>> = inst.entries.iterator()
        while (entrySet.hasNext()) {
            val entry = entrySet.next()
            val key = entry.key as View
            val value = entry.value
            value?.cancel()
            key.clearAnimation()
        }
        inst.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so later getIntent calls see this intent. The business_data_tab
        // extra picks the tab and defaults to 0.
        setIntent(intent)
        val selectedTail = intent.getIntExtra("business_data_tab", INITIAL_TAB)
        selectTab(selectedTail)
    }

    fun selectTab(index: Int) {
        // 检查是否已经选中当前 Tab
        if (index == m().viewPager.currentItem) {
            return
        }

        // 切换 Fragment
        m().viewPager.setCurrentItem(index, false)

        // 更新 Tab 样式
        updateTabSelection(index)
    }

    /**
     * 更新Tab的选中状态
     */
    fun updateTabSelection(selectedIndex: Int) {
        // Loops over tab indices and assumes one bar child per fragment in the same order.
        for (index in tabFragments.indices) {
            val tabView = m().llTabBar.getChildAt(index)
            tabView.findViewById<android.widget.ImageView>(R.id.iv_icon).apply {
                isSelected = index == selectedIndex
            }
            tabView.findViewById<android.widget.TextView>(R.id.tv_title).apply {
                isSelected = index == selectedIndex
            }
        }
    }
}
