/*
 * Shows wallpaper categories as tabs above a ViewPager2 with one page per category. On each
 * resume, loadTabText either rebuilds the tabs and pager from the kept category list or, when that
 * list is empty, fetches categories on the IO dispatcher and switches to Main to add tabs, attach
 * the pager adapter and hide the empty-state view. The adapter's page count and page ids are read
 * from tabTitleItemList, so the list must be filled before initViewPager2AndTabLayout runs. Two
 * listeners keep the selected tab and the current page in step, and a failed load shows the
 * empty-state view instead.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didichuxing.doraemonkit.util.ToastUtils
import com.didichuxing.doraemonkit.util.b_2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.Records
import com.ralterix.android.tools.widget.net.apiWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {
    companion object {
        @JvmStatic
        fun newInstance(type: Int, isBlack: Int = 0): WallpaperFragment {
            val fragment = WallpaperFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(IS_BALCK, isBlack)
            fragment.arguments = bundle

            return fragment
        }

        const val TYPE_KEY = "TYPE_KEY"
        const val IS_BALCK = "IS_BALCK"
    }

    override fun appFromBackground() {

    }

    var isBlac = 0
    private var typeFragment = -1
    private var isBlack = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_toolbar_view_pager
    }

    override fun initView() {
        // Uses dark status-bar icons and passes the state_top view to titleBar so the layout
        // clears the status bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(view?.findViewById<View>(R.id.state_top))
            .init()
        // requireArguments throws when arguments are null, so it is only called after this check.
        if (arguments != null) {
            typeFragment = requireArguments().getInt(TYPE_KEY, -1)
            isBlack = requireArguments().getInt(IS_BALCK, 0)
        }
    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        loadTabText()
    }

    override fun lazyLoadData() {
    }

    override fun manualClick() {
    }

    /**
     * Shared by loadTabText and ViewPager2Adapter. It belongs to the fragment instance, not the
     * view, so its contents outlive a recreated view.
     */
    val tabTitleItemList: MutableList<Records> = ArrayList()

    private fun loadTabText() {
        // Runs on every resume, but the request is only sent while the list is empty, so the tabs
        // load once. A failed request leaves the list empty, so the next resume retries it. A new
        // view gets its tabs and pager again from the kept list.
        if (tabTitleItemList.size != 0) {
            val tabLayout = view?.findViewById<TabLayout>(R.id.toolbar)
            // A null adapter means this view has not been built yet. On a later resume with the
            // same view, the adapter is already set, so no tabs are added twice.
            if (view?.findViewById<ViewPager2>(R.id.vp2)?.adapter == null && tabLayout != null) {
                tabTitleItemList.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name)) }
                initViewPager2AndTabLayout()
                nullDataView(false)
            }
            return
        }

        launch(Dispatchers.IO) {
            // runCatching turns any exception from the request into the onFailure branch.
            kotlin.runCatching {
                val params: HashMap<String, String> = HashMap()
                apiWallpaper.getWallpaperClassList(params)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // Only code 200 counts as success. For any other code, the server's msg is
                    // shown if it is non-empty, otherwise a generic text with the code, and the
                    // empty-state view is shown.
                    if (it.code == 200) {
                        // Items are added to the list and to the tabs in the same order, so list
                        // index i, tab i and pager position i all match.
                        it.data.records.forEach { _records ->
                            val _item = Records(
                                _records.id,
                                _records.name,
                                _records.url,
                                _records.wallpaperClassId
                            )
                            tabTitleItemList.add(_item)

                            // If the view is gone when the response arrives, no tab is added but
                            // the item is still kept. The next resume on a new view rebuilds the
                            // tabs from the list.
                            view?.findViewById<TabLayout>(R.id.toolbar)
                                ?.newTab()
                                ?.setText(_records.name)
                                ?.let {
                                    view?.findViewById<TabLayout>(R.id.toolbar)?.addTab(it)
                                }
                        }
                        // An empty records list still reaches this point: the pager gets zero
                        // pages and the list stays empty, so the next resume fetches again.
                        initViewPager2AndTabLayout()
                        nullDataView(false)
                    } else {
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.a(it.msg)
                            nullDataView(true)
                        } else {
                            ToastUtils.a("请求服务失败！${it.code}")
                            nullDataView(true)
                        }
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    nullDataView(true)
                }
            }
        }
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {
        override fun getItemCount(): Int {
            // Read live from the shared list, so the page count matches whatever the list holds
            // when the pager asks.
            return tabTitleItemList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets the id of the category at the same position.
            return WallpaperVideoFragment.newInstance(tabTitleItemList[position].id, false, 2)
        }
    }

    private fun initViewPager2AndTabLayout() {
        // The adapter is attached before the listeners, and every call adds a new pair of
        // listeners.
        view?.findViewById<ViewPager2>(R.id.vp2)?.adapter = ViewPager2Adapter()
        view?.findViewById<ViewPager2>(R.id.vp2)?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view?.let {
                    // A swipe selects the tab at the same index.
                    it.findViewById<TabLayout>(R.id.toolbar)
                        ?.selectTab(view?.findViewById<TabLayout>(R.id.toolbar)?.getTabAt(position), true)
                }
            }
        })
        view?.findViewById<TabLayout>(R.id.toolbar)
            ?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab tap moves the pager to that index. Selecting an already-selected tab
                    // only reaches onTabReselected, so the two listeners do not call each other in
                    // a loop.
                    view?.findViewById<ViewPager2>(R.id.vp2)
                        ?.setCurrentItem(view?.findViewById<TabLayout>(R.id.toolbar)?.selectedTabPosition!!)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
    }

    /**
     * When visible is true, the no-data image and text or the network-error image and text are
     * chosen by b_2.a(). When it is false, the view is hidden.
     */
    private fun nullDataView(visible: Boolean) {
        if (visible) {
            if (view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility != View.VISIBLE) {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility = View.VISIBLE
            }

            if (b_2.a()) {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.ic_null_data)

                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.context?.getText(
                        R.string.null_data_txt
                    )
            } else {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.context?.getText(
                        R.string.null_data_network
                    )

                view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            view?.let {
                // Returns early when the view is already hidden; with no view, nothing happens.
                if (it.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility == View.GONE) return
            }
            view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility = View.GONE
        }
    }
}
