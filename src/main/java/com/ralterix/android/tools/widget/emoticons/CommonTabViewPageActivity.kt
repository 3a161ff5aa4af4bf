/*
 * Shows loaded categories as tabs, each with a page made by CommonTabViewPageFragment. An intent
 * extra picks the layout: a horizontal TabLayout with a ViewPager2, or a VerticalTabLayout with a
 * ViewPager. initView reads the extras, finds both sets of views, asks the view model to load the
 * categories and sets up only the pager for the chosen layout. The observer in initDataObserver
 * then passes each loaded list to that pager's adapter and rebuilds the horizontal tabs. Span
 * count and the share flag are passed unchanged to every page fragment.
 */
package com.ralterix.android.tools.widget.emoticons

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.widget.R
import com.ralterix.android.verticaltablayout.VerticalTabLayout

import com.ralterix.android.verticaltablayout.adapter.TabAdapter
import com.ralterix.android.verticaltablayout.widget.ITabView.TabBadge
import com.ralterix.android.verticaltablayout.widget.ITabView.TabIcon
import com.ralterix.android.verticaltablayout.widget.ITabView.TabTitle

class CommonTabViewPageActivity : BaseLibActivity<CommonTabViewPageActivityViewModel>() {
    private var orientationType: Int = 0  //UI 排布类型，1横向，2竖向
    private var spanCount: Int = 0
    private var wxShare: Boolean = false  //是否微信分享

    private lateinit var tabHorizontal: TabLayout    //横向排版 tabLayout
    private lateinit var vpHorizontal: ViewPager2    //横向排版 vp2
    private var vpHorizontalAdapter: VpHorizontalAdapter? = null
    private lateinit var tabVertical: VerticalTabLayout     //竖向排版tabLayout
    private lateinit var vpVertical: ViewPager      //竖向排版vp
    private var vpVerticalAdapter: VpVerticalAdapter? = null
    /**
     * Starts empty and is the list VpVerticalAdapter first holds, until setData swaps in the
     * loaded list.
     */
    private var mTitles: ArrayList<BaseWallpaperListModel> = arrayListOf()  //列表数据集合
    companion object {
        private const val ORIENTATION_TYPE = "ORIENTATION_TYPE"
        private const val SPAN_COUNT = "spanCount"
        private const val WX_SHARE = "wxShare"
        // The keys written here must match the ones initView reads back. The defaults (1, 2,
        // false) equal the read defaults, so startActivity(context) opens horizontal mode with two
        // columns and sharing off.
        fun startActivity(
            context: Context,
            orientationType: Int = 1,
            spanCount: Int = 2,
            isWxShare : Boolean = false
        ) {
            val intent = Intent(context, CommonTabViewPageActivity::class.java)
            intent.putExtra(ORIENTATION_TYPE, orientationType)
            intent.putExtra(SPAN_COUNT, spanCount)
            intent.putExtra(WX_SHARE, isWxShare)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_common_tab_view_page
    }

    override fun getViewModel() = CommonTabViewPageActivityViewModel::class.java


    override fun initView() {
        orientationType = intent.getIntExtra(ORIENTATION_TYPE, 1)
        spanCount = intent.getIntExtra(SPAN_COUNT, 2)
        wxShare = intent.getBooleanExtra(WX_SHARE, false)
        tabHorizontal = findViewById(R.id.must_horizontal_tab)
        vpHorizontal = findViewById(R.id.must_horizontal_vp2)
        tabVertical = findViewById(R.id.must_vertical_tab)
        vpVertical = findViewById(R.id.must_vertical_no_vp)
        // The load starts before either adapter is created. Both adapters are nullable fields
        // reached with ?., so a list that arrives with no matching adapter is simply not given to
        // a pager.
        mViewModel.getData()
        // A value other than 1 or 2 matches no branch: the containers keep their layout visibility
        // and no pager adapter is created.
        when (orientationType) {
            1 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.VISIBLE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.GONE
                initHorizontalVp()
            }
            2 -> {
                findViewById<View>(R.id.must_view_horizontal_any).visibility = View.GONE
                findViewById<View>(R.id.must_view_vertical_any).visibility = View.VISIBLE
                initVerticalVp()
            }
        }
    }


    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this) {
            when (orientationType) {
                1 -> {
                    vpHorizontalAdapter?.setData(it)
                }
                2 -> {
                    vpVerticalAdapter?.setData(it)
                }
            }
            // Tabs are appended to the horizontal TabLayout even in vertical mode, and a repeated
            // emission replaces the previous tabs.
            tabHorizontal.removeAllTabs()
            it.forEach { item ->
                tabHorizontal.addTab(tabHorizontal.newTab().setText(item.title))
            }
        }
    }

    /**
     * 横向设置 vp
     */
    private fun initHorizontalVp() {
        vpHorizontalAdapter = VpHorizontalAdapter()
        vpHorizontal.adapter = vpHorizontalAdapter
        // Keeps the tab in step with swipes. When a tab tap has already moved the pager, selecting
        // that same tab again goes to onTabReselected, which does nothing, so the two listeners
        // stop after one round.
        vpHorizontal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabHorizontal.selectTab(tabHorizontal.getTabAt(position), true)
            }
        })
        tabHorizontal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Takes the position from the TabLayout rather than from tab. Changing currentItem
                // then fires onPageSelected above for the new page.
                vpHorizontal.currentItem = tabHorizontal.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 竖向设置 vp
     */
    private fun initVerticalVp() {
        // The adapter is built over the still-empty mTitles, so it shows no pages until the
        // observer calls setData. setupWithViewPager then links tabVertical to this pager.
        vpVerticalAdapter = VpVerticalAdapter(supportFragmentManager, mTitles)
        vpVertical.adapter = vpVerticalAdapter
        tabVertical.setupWithViewPager(vpVertical)
    }

    /**
     * 横向 Adapter
     */
    inner class VpHorizontalAdapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {
        private var tabList: List<BaseWallpaperListModel> = arrayListOf()
        /**
         * classId must be decimal integer text, or Integer.parseInt throws NumberFormatException.
         * The view model builds it from a record id, so id 12 becomes "12" and then 12 again here.
         */
        override fun createFragment(position: Int): Fragment {
            return CommonTabViewPageFragment.newInstance(
                Integer.parseInt(tabList[position].classId),
                spanCount,
                wxShare
            )
        }

        override fun getItemCount(): Int {
            return tabList.size
        }

        /**
         * setData replaces the whole list and redraws every page; getItemCount then reports the
         * new size.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(tabList: List<BaseWallpaperListModel>) {
            this.tabList = tabList
            notifyDataSetChanged()
        }
    }

    /**
     * 竖向 Adapter
     */
    inner class VpVerticalAdapter(
        fm: FragmentManager,
        titles: ArrayList<BaseWallpaperListModel>
    ) : FragmentStatePagerAdapter(fm) {
        private var mTitles: List<BaseWallpaperListModel> = titles

        override fun getCount(): Int {
            return mTitles.size
        }

        /**
         * Uses the same numeric classId rule as the horizontal adapter, and the same span count
         * and share flag.
         */
        override fun getItem(position: Int): Fragment {
            return CommonTabViewPageFragment.newInstance(
                Integer.parseInt(mTitles[position].classId),
                spanCount,
                wxShare
            )
        }

        /**
         * The title for a position comes straight from the model at that index of the current
         * list.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position].title
        }

        fun setData(tabList: List<BaseWallpaperListModel>) {
            this.mTitles = tabList
            notifyDataSetChanged()
        }
    }

    /**
     * 竖向 tab Adapter
     */
    inner class TabVerticalAdapter(private var mTabTitles: List<BaseWallpaperListModel>) :
        TabAdapter {
        override fun getCount(): Int {
            return mTabTitles.size
        }

        /**
         * Builds a TabTitle from the model title and two parsed colors passed in this order.
         * getBadge and getIcon return null and getBackground returns 0, so tabs built from this
         * adapter carry text only.
         */
        override fun getTitle(position: Int): TabTitle {

            val backgroundColor = Color.parseColor("#428E1E")
            val contentColor = Color.parseColor("#333333")
            return TabTitle.Builder().setTextColor(backgroundColor, contentColor)
                .setContent(mTabTitles[position].title).build()
        }

        override fun getBadge(position: Int): TabBadge? {
            return null
        }

        override fun getIcon(position: Int): TabIcon? {
            return null
        }

        override fun getBackground(position: Int): Int {
            return 0
        }

    }
}
