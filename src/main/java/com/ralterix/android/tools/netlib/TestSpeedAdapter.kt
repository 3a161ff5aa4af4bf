/*
 * Binds each TestSpeedModel in the list to one row, showing its icon, name and speed.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows use item_test_speed unless a different layout id is passed in.
 */
class TestSpeedAdapter(data: MutableList<TestSpeedModel>, layoutResId: Int = R.layout.item_test_speed) :
    BaseQuickAdapter<TestSpeedModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TestSpeedModel) {
        // Each view is looked up with getViewOrNull, so a layout without one of these ids leaves
        // that field unset instead of failing.
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustNameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val mustSpeedTv = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        if (mustIconIv != null)
            mustIconIv.setImageResource(item.icon)

        if (mustNameTv != null)
            mustNameTv.text = item.name

        if (mustSpeedTv != null)
            mustSpeedTv.text = item.speed
    }
}
