/*
 * Binds banner pages whose data are drawable resource ids, loading each one with Glide into the
 * holder's image view.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class BannerAdapter(listData: ArrayList<Int>) : BannerImageAdapter<Int>(listData) {
    override fun onBindView(holder: BannerImageHolder?, data: Int, position: Int, size: Int) {
        holder?.run {
            // FIT_XY stretches the image to the view bounds and ignores the aspect ratio;
            // RoundedCorners(15) rounds the corners by 15 pixels.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(itemView).load(data)
                .apply(RequestOptions().transform(RoundedCorners(15))).into(imageView)
        }
    }
}
