/*
 * Builds a RecyclerView list of wallpaper videos with ad rows mixed in. addData writes
 * VideoItemBean and AdBean entries into one list, listAdData. getItemCount, getItemViewType and
 * onBindViewHolder all read that list by index, so it must be filled before rows are asked for.
 * getItemViewType marks each AdBean as type 1 and anything else as type 2, and onCreateViewHolder
 * turns that type into an ad row or a video row. Video rows load their cover with Glide and report
 * taps to the listener set through setOnItemClickListener.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.VideoItemBean

import com.bumptech.glide.load.engine.DiskCacheStrategy


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The fragment passed in is stored only to be handed back by getActivity.
 */
class VideoAdAdapter(private val activity: BaseFragment<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; until then taps on video rows do nothing, since
     * the call goes through ?.
     */
    private var mOnItemClickListener: OnItemClickListener<VideoItemBean>? = null
    /**
     * Mixed list of VideoItemBean and AdBean in display order; every position the adapter receives
     * indexes into it, ad rows included.
     */
    private val listAdData: ArrayList<Any> = ArrayList()
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener<VideoItemBean>?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun getActivity(): BaseFragment<*> {
        return activity
    }

    /**
     * With isAll false the list is cleared and rebuilt from data; with isAll true data is appended
     * and the ad spacing goes on from the rows already there. Each video's position is set to its
     * index within this batch only, so a second batch starts again at 0.
     */
    fun addData(data: List<VideoItemBean>, isAll: Boolean) {
        if (!isAll) {
            listAdData.clear()
            // An ad item goes in before every fourth video, starting at the third one
            var currentIndex = 2
            for (index in 0 until data.size) {
                val itemBean = data[index]
                if (currentIndex % 4 == 0) {
                    listAdData.add(AdBean())
                }
                currentIndex++
                itemBean.position = index
                listAdData.add(itemBean)
            }
        } else {
            // An empty append returns before notifyDataSetChanged, leaving the list and the view
            // as they were.
            if (data.size == 0) {
                return
            }
            // adCount ends up as the list index of the last ad. With none, it counts as one three
            // places before the list, as the first batch puts its first ad after two videos.
            var adCount = -3
            listAdData.forEachIndexed { index, any ->
                if (any is AdBean) {
                    adCount = index
                }
            }
            // Continue the ad spacing from the last ad item already in the list: the videos after
            // it are counted on, so the next ad comes after the fourth
            var currentIndex = listAdData.size - adCount - 1
            for (index in 0 until data.size) {
                val itemBean = data[index]
                if (currentIndex % 4 == 0) {
                    listAdData.add(AdBean())
                }
                currentIndex++
                itemBean.position = index
                listAdData.add(itemBean)
            }
        }
        // One full refresh covers both the rebuilt list and the appended one.
        notifyDataSetChanged()
    }

    /**
     * Hands out the adapter's own list, not a copy; edits made through it show only after a notify
     * call.
     */
    fun getData(): ArrayList<Any> {
        return listAdData
    }

    override fun getItemCount(): Int {
        return listAdData.size
    }

    /**
     * Plain ArrayList lookup, so a position outside the list throws IndexOutOfBoundsException.
     */
    fun getItemData(position: Int): Any {
        return listAdData[position]
    }

    /**
     * These numbers must match the check in onCreateViewHolder: 1 gives an ad row, and any other
     * entry, video or not, gives a video row.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData = listAdData[position]
        if (itemData is AdBean) {
            return 1
        } else {
            return 2
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val itemData = listAdData[position]
            if (itemData is VideoItemBean) {
                // Loading and error both show the loading picture; the options are set as the
                // request manager's defaults, then the cover URL is loaded with a cross-fade.
                val requestManager = Glide.with(holder.ivContent)
                val requestOptions = RequestOptions().dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                requestManager.applyDefaultRequestOptions(
                    requestOptions
                        .placeholder(R.mipmap.ic_image_loding)
                        .error(R.mipmap.ic_image_loding)
                )
                requestManager.load(itemData.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivContent)
                // 设置点击监听器
                holder.itemView.clickDelay {
                    // Reports the row index in the mixed list, ads counted, not itemData.position;
                    // the value is the one given to this bind call.
                    mOnItemClickListener?.onItemClick(
                        holder.itemView, itemData, position
                    )
                }
            } else {
                // An entry that is neither video nor ad still gets a video row; it shows the
                // empty-data image and loses any click listener left from an earlier bind of the
                // recycled view.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is AdViewHolder) {
        }

    }

    /**
     * Type 1 inflates the ad layout and every other type the video layout, without attaching, as
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_wallpaper_ad_layout,
                    parent,
                    false
                )
            return AdViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_wallpaper_video_layout,
                    parent,
                    false
                )
            return ContentViewHolder(view)
        }
    }

    /**
     * 内容
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The property is non-null, so a video layout without this id fails when the holder is
         * built.
         */
        val ivContent: ImageView = itemView.findViewById(R.id.item_wallpaper_video)

    }

    /**
     * 广告位
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * 广告
     */
    inner class AdBean
}
