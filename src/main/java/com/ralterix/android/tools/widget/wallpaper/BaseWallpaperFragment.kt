/*
 * Shows a list of BaseWallpaperModel items as an image grid and opens ImageViewPreviewActivity
 * when a tile is tapped. newInstance stores the settings and a copy of the list in fields, and
 * onSaveInstanceState and onCreate carry them across re-creation. lazyLoadData builds the
 * GridLayoutManager and BaseWallpaperAdapter, and initView rebuilds them only after that first
 * load. The adapter sizes each tile from the screen size and the per-row count and loads its
 * picture with Glide. The click listener hands the tapped position to handleItemClick, and
 * nullDataView switches the empty-list placeholder.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LogUtil
import com.ralterix.android.tools.common.PackageUtils
import com.ralterix.android.tools.common.ext.dp2px
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.widget.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.util4.ScreenUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    private var mIsVideoWallpaper: Boolean = false

    /**
     * Set once loadListData has run, so a later initView call rebuilds the grid; before that,
     * initView leaves the loading to lazyLoadData.
     */
    private var alreadyLoad: Boolean = false
    private var mIsClassify: Boolean = false
    private var mIsGroup: Boolean = false
    private var mIsExquisite: Boolean = false
    private var mIsFullScreen: Boolean = false
    /**
     * Stays -1 unless newInstance gives a type; the value 3 together with mIsGroup selects the
     * whole-list branch of handleItemClick.
     */
    private var mType: Int = -1
    /**
     * Column count of the grid and divisor of every tile size; it must be at least 1, since
     * GridLayoutManager rejects a smaller span count and the adapter divides by it.
     */
    private var mSingleLineItemNumber: Int = -1
    /**
     * Filled with addAll by newInstance or from restored state, so later changes to the caller's
     * list object don't reach this list.
     */
    private var mList: MutableList<BaseWallpaperModel> = mutableListOf()

    companion object {
        const val IMAGE_BACK_KEY: Int = 10089

        @JvmStatic
        fun newInstance(
            list: MutableList<BaseWallpaperModel>, singleLineItemNumber: Int, isFullScreen: Boolean = false,
            isGroup: Boolean = false, isClassify: Boolean = false, type: Int = -1,
            isExquisite: Boolean = false
        ): BaseWallpaperFragment {
            // Arguments go straight into fields rather than into a Bundle; onSaveInstanceState
            // writes them out so they survive re-creation.
            val fragment = BaseWallpaperFragment()
            fragment.mIsExquisite = isExquisite
            fragment.mType = type
            fragment.mSingleLineItemNumber = singleLineItemNumber
            fragment.mIsGroup = isGroup
            fragment.mIsClassify = isClassify
            fragment.mIsFullScreen = isFullScreen
            fragment.mList.addAll(list)
            return fragment
        }

     // Opens the preview for a tapped tile. The group type-3 path builds the preview from the
     // whole list. The other path reads mList[position], so position must index mList, and opens
     // either only that picture (full-screen) or the whole list at position. An empty or
     // non-numeric id becomes 0, e.g. "12a" gives 0 and "57" gives 57.
     private fun handleItemClick(fragment: BaseWallpaperFragment, adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
            // Nothing happens unless CommonUtil.isFastClick() returns true.
            if (!CommonUtil.isFastClick()) return

            var itemId = 0

            // In the group type-3 branch, the preview list is built from every item and opened at
            // the tapped position.
            if (fragment.mIsGroup && fragment.mType == 3) {
                LogUtil.e("点击了${fragment.mIsGroup}")

                // When mIsExquisite is true, a tap in this branch opens nothing.
                if (!fragment.mIsExquisite) {
                    val list: MutableList<PreviewImageModel> = mutableListOf()
                    for (wallpaper in fragment.mList) {
                        val id = wallpaper.id

                        var di = 0
                        if (id.isNotEmpty()) {
                            try {
                                // toInt throws NumberFormatException on non-numeric text, and the
                                // catch leaves di at 0.
                                di = id.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Here the model carries mType, while the other branch puts 1 in each
                        // model.
                        list.add(PreviewImageModel(di, fragment.mType, wallpaper.url))
                    }
                    ImageViewPreviewActivity.toImageViewPreviewActivity(
                        fragment.requireActivity(),
                        list,
                        position = position,
                        type = fragment.mType,
                        isAd = false
                    )
                }

            } else {
                val model = fragment.mList[position]

                if (model.id.isNotEmpty()) {
                    try {
                        itemId = model.id.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (fragment.mIsFullScreen) {
                    // Only the tapped picture is passed, with true as the third argument and no
                    // position.
                    ImageViewPreviewActivity.toImageViewPreviewActivity(
                        fragment.requireActivity(),
                        mutableListOf(PreviewImageModel(itemId, 1, model.url)),
                        true,
                        type = fragment.mType,
                        isAd = false
                    )
                } else {
                    val list: MutableList<PreviewImageModel> = mutableListOf()

                    for (wallpaperModel in fragment.mList) {
                        // toIntOrNull gives the same result as the try/catch above: 0 for empty or
                        // non-numeric ids.
                        list.add(
                            PreviewImageModel(
                                wallpaperModel.id.toIntOrNull() ?: 0,
                                1,
                                wallpaperModel.url
                            )
                        )
                    }
                    ImageViewPreviewActivity.toImageViewPreviewActivity(
                        fragment.requireActivity(),
                        list,
                        position = position,
                        type = fragment.mType,
                        isAd = false
                    )
                }
            }
        }
    }


    /**
     * A fragment that the system re-creates with the empty constructor gets back the settings and
     * the list that newInstance gave, saved in onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first creation, where newInstance has already set the
        // fields.
        if (savedInstanceState != null) {
            mIsExquisite = savedInstanceState.getBoolean("isExquisite")
            mType = savedInstanceState.getInt("type")
            mSingleLineItemNumber = savedInstanceState.getInt("singleLineItemNumber")
            mIsGroup = savedInstanceState.getBoolean("isGroup")
            mIsClassify = savedInstanceState.getBoolean("isClassify")
            mIsFullScreen = savedInstanceState.getBoolean("isFullScreen")
            @Suppress("UNCHECKED_CAST")
            mList.addAll(savedInstanceState.getSerializable("list") as ArrayList<BaseWallpaperModel>)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isExquisite", mIsExquisite)
        outState.putInt("type", mType)
        outState.putInt("singleLineItemNumber", mSingleLineItemNumber)
        outState.putBoolean("isGroup", mIsGroup)
        outState.putBoolean("isClassify", mIsClassify)
        outState.putBoolean("isFullScreen", mIsFullScreen)
        // Wrapped in an ArrayList so the whole list goes in as one Serializable, with
        // BaseWallpaperModel itself Serializable.
        outState.putSerializable("list", ArrayList(mList))
    }

    override fun initView() {
        // Only a re-created view is filled here; the first fill comes from lazyLoadData, which
        // sets alreadyLoad.
        if (alreadyLoad)
            loadListData()
    }

    override fun appFromBackground() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        loadListData()
    }

    /**
     * Builds a new layout manager and adapter on each call, replaces the old ones on rcv_list,
     * then shows the placeholder if mList is empty. alreadyLoad is set even when mIsVideoWallpaper
     * skips the grid.
     */
    private fun loadListData() {
        if (!mIsVideoWallpaper) {
            // The span count is mSingleLineItemNumber, e.g. 3 gives three tiles per row.
            val manager = GridLayoutManager(requireContext(), mSingleLineItemNumber)

            view?.findViewById<RecyclerView>(R.id.rcv_list)?.layoutManager = manager

            val adapter = BaseWallpaperAdapter(
                mList, mSingleLineItemNumber, mIsGroup, mActivity = requireActivity()
            )

            view?.findViewById<RecyclerView>(R.id.rcv_list)?.adapter = adapter
            nullDataView(mList.isEmpty())

            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                handleItemClick(this, baseQuickAdapter, view, i)
            }

        }
        alreadyLoad = true
    }


    /**
     * Shows fragment_toolbar_null_data when isShow is true. When b_2.a() returns true it uses
     * ic_null_data with null_data_txt, otherwise icon_error_network with null_data_network. With
     * isShow false the view is set to GONE. Every lookup is null-safe, so with no view or no such
     * child these calls do nothing.
     */
    private fun nullDataView(isShow: Boolean) {
        if (isShow) {
            if (view?.findViewById<View>(R.id.fragment_toolbar_null_data) == null || view?.findViewById<View>(
                    R.id.fragment_toolbar_null_data
                )?.visibility != View.VISIBLE
            ) {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility = View.VISIBLE
            }
            if (com.didichuxing.doraemonkit.util.b_2.a()) {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.ic_null_data)
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                        ?.context?.getText(R.string.null_data_txt)
            } else {
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                        ?.context?.getText(R.string.null_data_network)
                view?.findViewById<View>(R.id.fragment_toolbar_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.icon_error_network)
            }
        } else if (view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility != View.GONE) {
            view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.visibility = View.GONE
        }
    }


    override fun manualClick() {

    }

    /**
     * Binds BaseWallpaperModel items to item_base_wallpaper_new and sizes each iv_video_cover from
     * the screen size and mSingleLineItemNumber.
     */
    class BaseWallpaperAdapter(
        list: MutableList<BaseWallpaperModel>,
        private val mSingleLineItemNumber: Int,
        private val mIsGroup: Boolean,
        private val mIsWallpaper: Boolean = true,
        private val mIsAd: Boolean = false,
        private val mActivity: FragmentActivity,
    ) : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(
        R.layout.item_base_wallpaper_new, list
    ) {

        /**
         * Returning the position gives every row its own view type, so RecyclerView reuses a
         * holder only for the same position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        /**
         * Later rules override earlier ones on the same ImageView: a tile with a classifyImage
         * ends up with the classify size, FIT_XY scaling and the drawable loaded last.
         */
        override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
            // Ad slots: positions 3, 11, 19, ... are marked as "ad" unless the item three places back already is one
            if (mIsAd && data.indexOf(item) != 0 && data.indexOf(item) % 8 == 3) {
                if (data[data.indexOf(item) - 3].english == "ad") return
                // english is a var, so this mark is written into the shared model; an ad slot
                // binds no image.
                item.english = "ad"
                return
            }
            val photoView = holder.itemView.findViewById<ImageView>(R.id.iv_video_cover)
            val layoutParams = photoView.layoutParams
            // Example: a 1080x2400 screen with 3 per row gives width 1080/3-10 = 350 and height
            // 2400/5-10 = 470 px.
            layoutParams.width = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10
            layoutParams.height = (ScreenUtil.getScreenHeight() / (mSingleLineItemNumber + 2)) - 10

            photoView.layoutParams = layoutParams
            // iv_flag is only ever made visible, never hidden, so non-video tiles keep the
            // layout's own visibility.
            if (item.isVideo) {
                holder.setVisible(R.id.iv_flag, true)
            }
            // tv_name is hidden first and shown again only when isGroup has text, which then goes
            // to tv_size.
            holder.setGone(R.id.tv_name, true)
            if (item.isGroup.isNotEmpty()) {
                holder.setVisible(R.id.tv_size, true)
                holder.setText(R.id.tv_size, item.isGroup)
                holder.setVisible(R.id.tv_name, true)
                holder.setText(R.id.tv_name, item.name)
            }
            // Repeats the size set above and adds CENTER_CROP.
            if (mIsGroup) {
                photoView.scaleType = ImageView.ScaleType.CENTER_CROP

                val layoutParams1 = photoView.layoutParams
                layoutParams1.height = (ScreenUtil.getScreenHeight() / (mSingleLineItemNumber + 2)) - 10
                layoutParams1.width = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10

                photoView.layoutParams = layoutParams1
            }
            if (item.isResetSize) {
                photoView.scaleType = ImageView.ScaleType.CENTER_CROP

                val layoutParams1 = photoView.layoutParams
                layoutParams1.height = (ScreenUtil.getScreenHeight() / (mSingleLineItemNumber + 2)) - 10
                layoutParams1.width = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10

                photoView.layoutParams = layoutParams1
            }
            if (!mIsWallpaper) {
                photoView.scaleType = ImageView.ScaleType.CENTER_CROP

                val layoutParams1 = photoView.layoutParams
                layoutParams.width = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10
                // isMobileWallpaper gives a square tile with height equal to width; otherwise the
                // height is a fixed 220 px.
                if (PackageUtils.isMobileWallpaper(context)) {
                    layoutParams.height = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10
                } else {
                    layoutParams1.height = 220
                }

                photoView.layoutParams = layoutParams1
            }
            if (item.url.isNotEmpty()) {
                // Default options on this RequestManager: 10 px rounded corners, full disk
                // caching, and ic_image_loding as both placeholder and error image.
                val signature: RequestManager = Glide
                    .with(photoView)
                signature.applyDefaultRequestOptions(
                    RequestOptions().transform(RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .placeholder(R.mipmap.ic_image_loding).error(R.mipmap.ic_image_loding)
                )
                signature.load(item.url).transition(DrawableTransitionOptions.withCrossFade()).into(photoView)

            }
            // -1 means the item has no local drawable.
            if (item.classifyImage != -1) {
                val imageView: ImageView = photoView
                val layoutParams1: ViewGroup.LayoutParams = imageView.layoutParams
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.adjustViewBounds = true

                // Height is dp2px(142) when isFreewallpaper returns true, else the tile width over
                // 1.655. For example, 1080 px and 3 per row gives (360-10)/1.655 = 211 px, and the
                // width is 1080/3-20 = 340 px.
                layoutParams1.height =
                    if (PackageUtils.isFreewallpaper(context)) dp2px(142) else (((ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 10) / 1.655).toInt()
                layoutParams1.width = (ScreenUtil.getScreenWidth() / mSingleLineItemNumber) - 20
                imageView.layoutParams = layoutParams1
                val signature: RequestManager = Glide
                    .with(photoView)
                signature.applyDefaultRequestOptions(
                    RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_image_loding).error(R.mipmap.ic_image_loding)
                )
                // Loads the drawable resource id into the same view, so it replaces any URL image
                // requested above.
                signature.load(item.classifyImage).into(photoView)
            }
        }
    }


}
