/*
 * Shows a paged, pull-to-refresh grid of wallpapers or videos for one class id, loaded from the
 * wallpaper API. newInstance sets type and isWallpaper on the instance and puts only classId into
 * the arguments; onCreate reads them back, with type and isWallpaper coming from saved state after
 * recreation. initView picks the grid width, adapter and click handling from isWallpaper and type,
 * then lazyLoadData starts a refresh that reaches postData through onRefresh, and onLoadMore
 * reaches it too. postData chooses one of three request branches and, on the main dispatcher,
 * fills wallpaperRecords or the adapter and shows or hides the empty view; wallpaperRecords is
 * also what the wallpaper click handlers read to build the preview list.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.didichuxing.doraemonkit.util.b_2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LogUtil
import com.ralterix.android.tools.common.PackageUtils
import com.ralterix.android.tools.common.ext.dp2px
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.VideoItemBean
import com.ralterix.android.tools.widget.net.WallpaperListModel
import com.ralterix.android.tools.widget.net.getApiWallpaper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Implements both SmartRefreshLayout listeners itself, so loadView can register this fragment
 * directly for pull-to-refresh and load-more callbacks.
 */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>>(), OnLoadMoreListener, OnRefreshListener {
    companion object {
        /**
         * classId_key is used only in the arguments bundle; type_key and isWallpaper_key are used
         * only in the saved-state bundle.
         */
        private const val classId_key = "classId"
        private const val type_key = "type"
        private const val isWallpaper_key = "isWallpaper"

        /**
         * 实例化一个视频
         * @param classId 视频分类
         * @param isWallpaper
         * {true} 是壁纸类
         * {false} 是正常视频类
         */
        @JvmStatic
        fun newInstance(classId: Int, isWallpaper: Boolean = false, type: Int = 1): WallpaperVideoFragment {
            val fragment = WallpaperVideoFragment()
            // type and isWallpaper are set as plain fields rather than arguments, so after the
            // fragment is recreated they come back only through onSaveInstanceState and onCreate.
            fragment.type = type
            fragment.isWallpaper = isWallpaper
            val bundle = Bundle()
            bundle.putInt(classId_key, classId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts at 2, but newInstance overwrites it, with 1 when no type is passed; loadView and
     * postData branch on 2 and 3, and 3 also means a three-column grid.
     */
    var type = 2//当前壁纸的类型，3 为组图
    private var isWallpaper = false
    /**
     * -1 is the sentinel postData checks before any request; Bundle.getInt gives 0, not -1, when
     * arguments exist but lack the key.
     */
    private var classId: Int? = -1
    var adapter: VideoAdAdapter? = null
    var wallpaperAdapter: BaseWallpaperFragment.BaseWallpaperAdapter? = null
    private var adAdapter: WallpaperAdAdapter? = null

    /**
     * Sent as pageSize on every request, whichever endpoint is called.
     */
    private val pageCount = 20
    /**
     * The last page loaded successfully: onRefresh resets it to 1, onLoadMore asks for pageIndex +
     * 1, and it only grows after a response with code 200.
     */
    var pageIndex = 1

    /**
     * Filled by postData in wallpaper mode and read by every wallpaper click handler to build the
     * preview list, so its order decides preview positions.
     */
    var wallpaperRecords = mutableListOf<BaseWallpaperModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to the values newInstance set when the saved bundle lacks a key.
            type = savedInstanceState.getInt(type_key, type)
            isWallpaper = savedInstanceState.getBoolean(isWallpaper_key, isWallpaper)
        }
        val b = arguments
        if (b != null) {
            classId = b.getInt(classId_key)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(type_key, type)
        outState.putBoolean(isWallpaper_key, isWallpaper)
    }

    override fun appFromBackground() {

    }

    override fun initView() {
        loadView()
        // Dark status bar font is applied only when PackageUtils reports a wallpaper theme for
        // this context.
        if (PackageUtils.isThemeWallpaper(requireContext())) {
            val mImmersionBar = ImmersionBar.with(this)
            mImmersionBar.statusBarDarkFont(true)
            mImmersionBar.init()
        }


        AriaDownloadManagement.getInstance().initDownload(requireContext())
    }

    private fun loadView() {
        // Each lookup here and below is null-safe, so when the fragment has no view these calls
        // quietly do nothing.
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.apply {
            this.setEnableLoadMore(true)
        }

        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnRefreshListener(this)
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.setOnLoadMoreListener(this)

        // Group wallpapers (type 3) use three columns; every other type uses two.
        val spanCount = if (type == 3) {
            3
        } else {
            2
        }
        val mGridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.apply {
            this.layoutManager = mGridLayoutManager
        }

        if (isWallpaper) {
            when (type) {
                2 -> {
                    // Converts the records present at setup into VideoItemBean rows; indexOf finds
                    // the first equal record, so that is the index stored in the last field.
                    val list = mutableListOf<VideoItemBean>()
                    wallpaperRecords.forEach {
                        list.add(
                            VideoItemBean(
                                "",
                                it.id.toInt(),
                                "",
                                it.url,
                                "",
                                "",
                                wallpaperRecords.indexOf(it)
                            )
                        )
                    }

                    //接入广告的壁纸
                    adAdapter = WallpaperAdAdapter(this@WallpaperVideoFragment)
                    // A tap opens the preview at the tapped wallpaper.
                    adAdapter?.setOnItemClickListener(object : OnItemClickListener<VideoItemBean> {
                        // Builds the preview list from all records as type 2 and finds the start
                        // by id; with ids 5, 8, 9 a tap on id 8 opens at 1, and an id not found
                        // gives -1, which coerceAtLeast turns into 0.
                        override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
                            val ddList = mutableListOf<PreviewImageModel>()
                            wallpaperRecords.forEach {
                                ddList.add(
                                    PreviewImageModel(
                                        id = it.id.toInt(),
                                        type = 2,
                                        url = it.url
                                    )
                                )
                            }

                            ImageViewPreviewActivity.toImageViewPreviewActivity(
                                requireActivity(),
                                ddList,
                                true,
                                position = wallpaperRecords.indexOfFirst { it.id.toInt() == data.id }.coerceAtLeast(0),
                                type = 2,
                                true
                            )
                        }
                    })

                    adAdapter?.addData(list,isAll =  true)
                    view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter = adAdapter

                    // Rows whose view type is 1 take two spans, a full row in the two-column grid;
                    // every other row takes one. The check reads adapter, not adAdapter.
                    mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter != null && adapter!!.getItemViewType(position) == 1) 2 else 1
                        }
                    }
                    // A maximum of 0 for view type 1 keeps no such holders in the shared pool, so
                    // each one is inflated again instead of being reused.
                    view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.recycledViewPool?.setMaxRecycledViews(1, 0)
                }

                3 -> {
                    // Group mode hands wallpaperRecords to BaseWallpaperAdapter; postData later
                    // calls notifyDataSetChanged on this adapter after changing the records.
                    wallpaperAdapter = BaseWallpaperFragment.BaseWallpaperAdapter(
                        wallpaperRecords,
                        3,
                        true,
                        true,
                        mActivity = requireActivity()
                    )
                    view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter = wallpaperAdapter
                }
            }

            // Only type 3 creates wallpaperAdapter in this branch, so in type 2 the safe call
            // skips setting this listener.
            wallpaperAdapter?.setOnItemClickListener { _, view, position ->
                val ddList = mutableListOf<PreviewImageModel>()
                wallpaperRecords.forEach {
                    ddList.add(
                        PreviewImageModel(
                            id = if (TextUtils.isEmpty(it.id)) 0 else {
                                try {
                                    it.id.toInt()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                    0
                                }
                            },
                            type = type,
                            url = it.url
                        )
                    )
                }
                when (type) {
                    //普通壁纸
                    1 -> ImageViewPreviewActivity.toImageViewPreviewActivity(
                        requireActivity(),
                        ddList,
                        true,
                        position,
                        type = type,
                        false
                    )

                    3 -> {
                    }

                    else -> ImageViewPreviewActivity.toImageViewPreviewActivity(
                        requireActivity(),
                        ddList,
                        false,
                        position,
                        type = type,
                        false
                    )
                }
            }

        } else {
            //添加一些占位数据，用于做占位布局展示
            val list = mutableListOf<VideoItemBean>()
            // Twenty rows with id -1 and empty strings fill the grid until the first page of data
            // arrives.
            repeat(20) {
                list.add(VideoItemBean("", -1, "", "", "", ""))
            }

            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.recycledViewPool?.setMaxRecycledViews(
                1,
                0
            )
            adapter = VideoAdAdapter(this)
            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.adapter = adapter

            // Adds 5 dp spacing between cells in video mode only; the wallpaper branches add no
            // decoration.
            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.addItemDecoration(
                GridSpaceItemDecoration(5.dp2px())
            )

            adapter?.setOnItemClickListener(object : OnItemClickListener<VideoItemBean> {
                override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
                    // The adapter list may contain items that are not VideoItemBean, so the tapped
                    // item is looked up by position first and then located among the VideoItemBean
                    // items only.
                    val dataList = adapter!!.getData()
                    val currentModel = dataList[position]

                    val mList = dataList.filterIsInstance<VideoItemBean>()

                    // Shifts the position past other items; for data [video A, other item, video
                    // B], a tap at 2 gives currentModel B, mList [A, B] and realPosition 1.
                    val realPosition = mList.indexOf(currentModel)

                    val modelList = mutableListOf<PreviewImageModel>()

                    // The preview uses each item's coverUrl as the image and always marks it as
                    // type 2.
                    mList.forEach {
                        modelList.add(
                            PreviewImageModel(
                                id = it.id,
                                type = 2,
                                url = it.coverUrl
                            )
                        )
                    }

                    ImageViewPreviewActivity.toImageViewPreviewActivity(
                        requireActivity(),
                        modelList,
                        true,
                        position = realPosition,
                        type = 2,
                        isAd = false
                    )
                }
            })


            // In the two-column grid, rows with view type 1 span both columns and every other row
            // takes one cell.
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter != null && adapter!!.getItemViewType(position) == 1) 2 else 1
                }
            }
            adapter?.addData(list, true)
        }
    }

    override fun initDataObserver() {
    }

    override fun manualClick() {
    }

    /**
     * autoRefresh makes SmartRefreshLayout call onRefresh, so the first page loads through the
     * same path as a pull-down.
     */
    override fun lazyLoadData() {

        LogUtil.e("加载当前壁纸-----》${type}")
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.autoRefresh()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Page 1 is requested with isMore false, so postData replaces the data and updates the
        // empty view rather than adding to the list.
        pageIndex = 1
        postData(pageIndex, false)
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000, true, false)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // pageIndex is not changed here; for example, at 3 this asks for page 4, and pageIndex
        // becomes 4 only on a 200 response, so after a failure the next load-more asks for 4
        // again.
        postData(pageIndex + 1, true)
        (refreshLayout as SmartRefreshLayout).finishLoadMore(2000, true, false)
    }

    /**
     * 请求服务器数据
     * @param index 请求的页码
     * @param isMore 是否是加载更多
     */
    private fun postData(index: Int, isMore: Boolean) {
        // Only the -1 sentinel stops the request; the message goes to ToastUtils.a and nothing is
        // loaded.
        if (classId != null && classId == -1) {
            ToastUtils.a("classId 传递失败！")
            return
        }

        if (isWallpaper) {
            // The request runs on the IO dispatcher and every view or list change is posted back
            // to Main; runCatching sends any exception from building the map or calling the API to
            // onFailure.
            launch(Dispatchers.IO) {
                runCatching {
                    val paramMap = HashMap<String, String>().apply {
                        this["classId"] = classId.toString()
                        this["pageNo"] = index.toString()
                        this["pageSize"] = pageCount.toString()
                    }

                    if (type == 2) {
                        getApiWallpaper().getWallpaperList(map = paramMap)
                    } else {
                        getApiWallpaper().getWallpaperList(paramMap)
                    }
                }.onSuccess { resp ->
                    launch(Dispatchers.Main) {
                        // Only code 200 counts as success; any other code shows resp.msg if it is
                        // not empty, or else a fixed message with the code appended.
                        if (resp.code == 200) {
                            if (isMore) {
                                pageIndex += 1
                            }
                            when (type) {
                                2 -> {
                                    // The response body is cast to the model that matches type:
                                    // WallpaperListModel for 2 and GroupListModel for 3.
                                    val model = resp.data as WallpaperListModel
                                    // An empty first page keeps the old records and shows the
                                    // empty view; a non-empty one replaces them. Later pages
                                    // always append, and only first-page records set isDynamic.
                                    if (index == 1) {
                                        if (model.records.isNotEmpty()) {
                                            wallpaperRecords.clear()
                                            model.records.forEach {
                                                wallpaperRecords.add(
                                                    BaseWallpaperModel(
                                                        url = it.url,
                                                        isDynamic = true,
                                                        id = it.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            nullDataView(true)
                                        }
                                    } else {
                                        model.records.forEach {
                                            wallpaperRecords.add(
                                                BaseWallpaperModel(
                                                    url = it.url,
                                                    id = it.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    LogUtil.e("111111111$wallpaperAdapter")
                                    // wallpaperAdapter is refreshed, and in type 2 mode adAdapter
                                    // is refilled from the updated records.
                                    wallpaperAdapter?.notifyDataSetChanged()
                                    // Refills adAdapter from the whole record list, storing each
                                    // record's index as the last field; record ids must parse as
                                    // Int here.
                                    adAdapter?.addData(wallpaperRecords.mapIndexed { i, it ->
                                        VideoItemBean("", it.id.toInt(), "", it.url, "", "", i)
                                    }.toMutableList(), isAll = true)
                                }

                                3 -> {
                                    val model = resp.data as GroupListModel
                                    LogUtil.e("tag", model.toString())
                                    // The same replace-or-append rule as type 2, with the group id
                                    // stored as both groupId and id, plus the picture count and
                                    // name.
                                    if (index == 1) {
                                        if (model.records.isNotEmpty()) {
                                            wallpaperRecords.clear()
                                            model.records.forEach {
                                                wallpaperRecords.add(
                                                    BaseWallpaperModel(
                                                        url = it.url,
                                                        picNum = it.picNum.toString(),
                                                        name = it.name,
                                                        groupId = it.id.toString(),
                                                        id = it.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            nullDataView(true)
                                        }
                                    } else {
                                        model.records.forEach {
                                            wallpaperRecords.add(
                                                BaseWallpaperModel(
                                                    url = it.url,
                                                    picNum = it.picNum.toString(),
                                                    name = it.name,
                                                    groupId = it.id.toString(),
                                                    id = it.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    // Group mode has no adAdapter, so only the
                                    // BaseWallpaperAdapter is refreshed.
                                    wallpaperAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else if (!TextUtils.isEmpty(resp.msg)) {
                            ToastUtils.a(resp.msg)
                        } else {
                            ToastUtils.a("请求服务失败！" + resp.code)
                        }
                    }
                }.onFailure {
                    // Any failure leaves pageIndex and the data unchanged, and the message is
                    // shown on Main.
                    launch(Dispatchers.Main) { ToastUtils.a("网络请求失败！") }
                }
            }
        } else if (type != 2) {
            launch(Dispatchers.IO) {
                runCatching {
                    val paramMap = HashMap<String, String>().apply {
                        this["classId"] = classId.toString()
                        this["pageNo"] = index.toString()
                        this["pageSize"] = pageCount.toString()
                    }
                    getApiWallpaper().getVideoList(paramMap)
                }.onSuccess { resp ->
                    launch(Dispatchers.Main) {
                        if (resp.code == 200) {
                            if (isMore) {
                                pageIndex += 1
                            }
                            // The empty view is updated only for first-page loads, so an empty
                            // load-more page leaves the current grid showing.
                            if (!isMore) {
                                if (resp.data.records.isNotEmpty()) {
                                    nullDataView(false)
                                } else {
                                    nullDataView(true)
                                }
                            }
                            adapter?.addData(resp.data.records, isMore)
                        } else if (!TextUtils.isEmpty(resp.msg)) {
                            ToastUtils.a(resp.msg)
                        } else {
                            ToastUtils.a("请求服务失败！" + resp.code)
                        }
                    }
                }.onFailure {
                    launch(Dispatchers.Main) { ToastUtils.a("网络请求失败！") }
                }
            }
        } else {
            launch(Dispatchers.IO) {
                runCatching {
                    val paramMap = HashMap<String, String>().apply {
                        this["classId"] = classId.toString()
                        this["pageNo"] = index.toString()
                        this["pageSize"] = pageCount.toString()
                    }
                    getApiWallpaper().getWallpaperList(paramMap)
                }.onSuccess { resp ->
                    launch(Dispatchers.Main) {
                        if (resp.code == 200) {
                            if (isMore) {
                                pageIndex += 1
                            }
                            if (!isMore) {
                                if (resp.data.records.isNotEmpty()) {
                                    nullDataView(false)
                                } else {
                                    nullDataView(true)
                                }
                            }
                            val dataList = ArrayList<VideoItemBean>()
                            for (records in resp.data.records) {
                                dataList.add(
                                    VideoItemBean(
                                        records.wallpaperClassId.toString(),
                                        records.id,
                                        "",
                                        records.url,
                                        "",
                                        ""
                                    )
                                )
                            }
                            adapter?.addData(dataList, isMore)
                        } else if (!TextUtils.isEmpty(resp.msg)) {
                            ToastUtils.a(resp.msg)
                        } else {
                            ToastUtils.a("请求服务失败！" + resp.code)
                        }
                    }
                }.onFailure {
                    launch(Dispatchers.Main) { ToastUtils.a("网络请求失败！") }
                }
            }
        }
    }


    /**
     * 功能空白页视图
     */
    fun nullDataView(show: Boolean) {
        // Shows the empty view only if it exists and is not already visible, then picks its image
        // and text from b_2.a(): ic_null_data with null_data_txt when it returns true, otherwise
        // icon_error_network with null_data_network.
        if (show) {
            if (view?.findViewById<View>(R.id.fragment_video_null_data) == null
                || view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility != View.VISIBLE) {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.VISIBLE
            }

            if (b_2.a()) {
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.mipmap.ic_null_data)
                view?.findViewById<View>(R.id.fragment_video_null_data)?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    view?.findViewById<View>(R.id.fragment_video_null_data)?.context?.getText(R.string.null_data_txt)
            } else {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.findViewById<TextView>(R.id.tv_null_data)
                    ?.text =
                    view?.findViewById<View>(R.id.fragment_video_null_data)?.context?.getText(R.string.null_data_network)
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            // Hides the empty view with GONE, not INVISIBLE, so the layout does not keep its
            // space; the visibility check skips the write when it is already gone.
            if (view?.findViewById<View>(R.id.fragment_video_null_data) == null
                || view?.findViewById<View>(R.id.fragment_video_null_data)!!.visibility != View.GONE) {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.GONE
            }
        }
    }


}
