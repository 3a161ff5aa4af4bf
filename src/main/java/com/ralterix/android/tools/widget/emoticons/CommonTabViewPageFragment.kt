/*
 * Shows one category's items in a pull-to-refresh grid and opens a full-screen browser when an
 * item is tapped. newInstance packs the category id, column count and share flag into the
 * arguments. initView reads them back and wires the grid, the adapter and the refresh callbacks,
 * and lazyLoadData starts the first load by triggering an automatic refresh. Refresh and load-more
 * hand the category id to the view model, and its list LiveData drives the empty view and the
 * adapter. Each emission also ends any running refresh or load-more animation.
 */
package com.ralterix.android.tools.widget.emoticons

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.widget.MySmartRecyclerView
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.NewGridDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CommonTabViewPageFragment : BaseLazyFragment<CommonTabViewPageFragmentViewModel>(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        const val CLASS_ID = "classId"
        const val SPAN_COUNT = "spanCount"
        const val WX_SHARE = "wxShare"

        @JvmStatic
        fun newInstance(classId: Int, spanCount: Int = 2, wxShare: Boolean = false) =
            CommonTabViewPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(CLASS_ID, classId)
                    putInt(SPAN_COUNT, spanCount)
                    putBoolean(WX_SHARE, wxShare)
                }
            }
    }

    /**
     * Set by onRefresh and onLoadMore to the layout that fired, so the observer can stop its
     * spinner; it stays null until the first callback.
     */
    var refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout? = null
    private var classId: Int = 0
    private var spanCount: Int = 2
    private var wxShare: Boolean = false
    private var staticWallpaperAdapter: CommonTabViewPageAdapter? = null

    override fun appFromBackground() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_tab_viewpage
    }

    override fun initDataObserver() {

        // Each emission carries the whole accumulated list, not just the newest page, so setList
        // replaces the adapter contents every time.
        mViewModel.listLiveData.observe(this) {
            val size = it.size
            if (size == 0) {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.GONE
                staticWallpaperAdapter?.setList(it)
            }
            (refreshLayout as SmartRefreshLayout?)?.run {
                finishRefresh()
            }
            (refreshLayout as SmartRefreshLayout?)?.run {
                finishLoadMore()
            }
        }
    }

    override fun initView() {
        // The fallback values after the elvis operators apply only when the whole arguments bundle
        // is null.
        classId = arguments?.getInt(CLASS_ID) ?: 0
        spanCount = arguments?.getInt(SPAN_COUNT) ?: 2
        wxShare = arguments?.getBoolean(WX_SHARE) ?: false
        view?.findViewById<MySmartRecyclerView>(R.id.fragment_video_recycler)?.run {
            // spanCount sets both the grid's column count and the divider layout, and 10 is passed
            // through getDp for both gaps.
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            addItemDecoration(
                NewGridDividerItemDecoration(
                    spanCount,
                    10.getDp(),
                    10.getDp()
                )
            )
            staticWallpaperAdapter = CommonTabViewPageAdapter()
            adapter = staticWallpaperAdapter
        }

        // This needs the adapter created above; if the recycler view was not found, the adapter
        // stays null and no click listener is set.
        staticWallpaperAdapter?.setOnItemClickListener(this::onItemClick)

        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.run {
            setEnableLoadMore(true)
        }

        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnRefreshListener(this)
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.autoRefresh()
    }

    override fun manualClick() {
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        mViewModel.loadMore(classId)
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        mViewModel.onRefresh(classId)
        this.refreshLayout = refreshLayout
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int
    ) {
        val wallpaperItems = staticWallpaperAdapter!!.data
        // Builds parallel URL and id arrays from the adapter's full list, so the tapped position
        // points at the same item in both; tapping the third of 17 items opens the browser at
        // index 2 with all 17 URLs.
        val url = Array(wallpaperItems.size) { i -> (wallpaperItems[i]!!.url) }
        val ids = Array(wallpaperItems.size) { i -> (wallpaperItems[i]!!.id) }
        HeadImageBrowseActivity.gotoHeadBrowseActivity(
            requireActivity(), url, ids,
            position, false, wxShare
        )
    }
}
