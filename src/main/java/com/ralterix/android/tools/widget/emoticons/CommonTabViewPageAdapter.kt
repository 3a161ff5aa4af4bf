package com.ralterix.android.tools.widget.emoticons

import android.view.View

import b1.h

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.databinding.ItemCommonTabViewpageLayoutBinding
import com.ralterix.android.tools.widget.wallpaper.BaseWallpaperModel

import l0.l_2

import s0.y_2

/**
 * Grid item adapter that loads each wallpaper image into the item's ImageView.
 */
class CommonTabViewPageAdapter : BaseQuickAdapter<BaseWallpaperModel, CommonTabViewPageAdapter.ItemCommonTabViewHolder>(R.layout.item_common_tab_viewpage_layout) {


    override fun convert(holder: ItemCommonTabViewHolder, item: BaseWallpaperModel) {
        val iv = holder.binding.iv
        // Guards against a binding without the image view, in which case the item is left blank.
        if (iv != null) {
            val requestManager = Glide.with(iv)
            // The value 25 is passed to y_2, and the boolean flag is passed alongside it.
            val options = h().s(y_2(25), true).f(l_2.d).b()
            val loadingRes = R.mipmap.ic_image_loding
            // The same resource is used for both the loading state and the failure state.
            requestManager.c(options.h(loadingRes).l(loadingRes))
            requestManager.load(item.url).into(iv)
        }

    }


    /**
     * Binding is created once per holder so convert does not repeat view lookups.
     */
    class ItemCommonTabViewHolder (view:View): BaseViewHolder(view){
        val binding = ItemCommonTabViewpageLayoutBinding.bind(view)
    }
}
