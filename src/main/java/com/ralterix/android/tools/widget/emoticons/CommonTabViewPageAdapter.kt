/*
 * List adapter that shows one image per BaseWallpaperModel. Each row is inflated from
 * item_common_tab_viewpage_layout and wrapped in ItemCommonTabViewHolder. convert loads the
 * model's url into the row's image view with Glide, using rounded corners, resource disk caching,
 * no animation and one loading image for both placeholder and error.
 */
package com.ralterix.android.tools.widget.emoticons

import android.view.View

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.databinding.ItemCommonTabViewpageLayoutBinding
import com.ralterix.android.tools.widget.wallpaper.BaseWallpaperModel

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CommonTabViewPageAdapter : BaseQuickAdapter<BaseWallpaperModel, CommonTabViewPageAdapter.ItemCommonTabViewHolder>(R.layout.item_common_tab_viewpage_layout) {


    override fun convert(holder: ItemCommonTabViewHolder, item: BaseWallpaperModel) {
        val iv = holder.binding.iv
        if (iv != null) {
            val requestManager = Glide.with(iv)
            // The value 25 is passed to RoundedCorners, and the boolean flag is passed alongside it.
            val options = RequestOptions().transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
            val loadingRes = R.mipmap.ic_image_loding
            // The options are set as defaults on the request manager before load, so the load
            // below uses them.
            requestManager.applyDefaultRequestOptions(options.placeholder(loadingRes).error(loadingRes))
            requestManager.load(item.url).into(iv)
        }

    }


    /**
     * The view binding is created once per holder, so convert reads binding.iv without looking the
     * view up again for every item.
     */
    class ItemCommonTabViewHolder (view:View): BaseViewHolder(view){
        val binding = ItemCommonTabViewpageLayoutBinding.bind(view)
    }
}
