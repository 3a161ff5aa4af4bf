/*
 * Binds a RemoveObstaclesBean to whatever item layout the caller passes. getViewOrNull lets a
 * layout leave out the icon, the name or the hot mark without failing. A bean that isn't hot hides
 * the mark with GONE, so it takes no space.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The tool entries of the network-trouble grid in the given item layout: icon, name and the hot
 * mark. Views absent from the layout are skipped.
 */
class RemoveObstaclesAdapter(layoutResId: Int, data: MutableList<RemoveObstaclesBean>) :
    BaseQuickAdapter<RemoveObstaclesBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesBean) {
        holder.getViewOrNull<ImageView>(R.id.must_icon_iv)?.setImageResource(item.iconResId)
        holder.getViewOrNull<TextView>(R.id.must_name_tv)?.text = item.name
        holder.getViewOrNull<View>(R.id.must_hot_any)?.visibility = if (item.isHot) View.VISIBLE else View.GONE
    }
}
