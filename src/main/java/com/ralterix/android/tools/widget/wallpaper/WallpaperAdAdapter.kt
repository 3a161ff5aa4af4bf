/*
 * Shows wallpaper videos in a RecyclerView with ad rows placed among them. addData keeps every
 * video received in listData, then rebuilds listAdData, the display list of videos and AdBean
 * markers, from scratch, so the ad spacing always starts again from the top. The count, view type
 * and bind methods all read listAdData by index; type 1 marks an ad row and anything else a video
 * row, which onCreateViewHolder inflates from the matching layout. Video rows load their cover
 * with Glide and pass taps, with the video's own index, to the listener set through
 * setOnItemClickListener.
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
 * The fragment passed in is stored only for getActivity.
 */
class WallpaperAdAdapter(private val activity: BaseFragment<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener<VideoItemBean>? = null
    /**
     * All videos received so far, in order and without ads; each rebuild of listAdData starts from
     * this list.
     */
    private val listData: ArrayList<VideoItemBean> = ArrayList()
    /**
     * Display list in row order, videos and AdBean markers; RecyclerView positions index into it.
     */
    private val listAdData: ArrayList<Any> = ArrayList()
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener<VideoItemBean>?) {
        this.mOnItemClickListener = mOnItemClickListener
    }


    fun getActivity(): BaseFragment<*> {
        return activity
    }

    /**
     * With isAll true the earlier videos are dropped before data is added; with isAll false data
     * is appended. Either way the display list is rebuilt in full. Each video's position becomes
     * its index in listData, so it counts videos only and runs on across batches.
     */
    fun addData(data: List<VideoItemBean>, isAll: Boolean) {
        if (isAll) {
            listData.clear()
        }
        listData.addAll(data)
        listAdData.clear()
        // The first ad goes at list index 2, then one after every four videos
        var currentIndex = 2
        for (index in 0 until listData.size) {
            val itemBean: VideoItemBean = listData[index]
            // Example: an ad goes in when the list holds 2 rows, then currentIndex becomes 3 + 4 =
            // 7, so the next ad follows v2 to v5: v0 v1 AD v2 v3 v4 v5 AD v6. Ads are only added
            // just before a video, so two videos or fewer get no ad and the list never ends on
            // one.
            if (listAdData.size == currentIndex) {
                listAdData.add(AdBean())
                currentIndex = listAdData.size + 4
            }
            itemBean.position = index
            listAdData.add(itemBean)
        }
        // Runs even for empty data, which with isAll true has just emptied the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listAdData.size
    }

    fun getItemData(position: Int): Any {
        return listAdData[position]
    }

    /**
     * 1 must stay the ad type that onCreateViewHolder checks; every non-ad entry is type 2.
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
                // request manager's defaults before the cover URL is loaded with a cross-fade.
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
                    // Passes the video's index in listData, not the row index, so ads before it do
                    // not shift the number.
                    mOnItemClickListener?.onItemClick(
                        holder.itemView, itemData, itemData.position
                    )
                }
            } else {
                // For an entry that is not a video, shows the empty-data image and clears any
                // click listener left on the recycled view.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is AdViewHolder) {
        }

    }

    /**
     * Type 1 gives the ad layout and anything else the video layout, inflated without attaching
     * because RecyclerView adds the row itself.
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
         * Non-null property: a video layout without this id fails when the holder is built.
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
