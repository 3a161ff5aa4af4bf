package com.ralterix.android.tools.netlib.found

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.netlib.R

/**
 *
 *  desc  :城市网速排行榜 adapter
 */
class FoundCitySpAdapter() : BaseQuickAdapter<FoundCitySpModel, BaseViewHolder>(R.layout.item_found_city_sp) {
    override fun convert(holder: BaseViewHolder, item: FoundCitySpModel) {
        // The rank goes in str1, and every row sets all three texts.
        holder.setText(R.id.must_tv1, item.str1).setText(R.id.must_tv2, item.str2).setText(R.id.must_tv3, item.str3)
        // Ranks 1 to 3 hide the number with a transparent colour and show a medal image. Other
        // ranks show the number in black on no background, also in a view recycled from a medal row.
        when (item.str1) {
            "1" -> holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000")).setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_1th)
            "2" -> holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000")).setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_2th)
            "3" -> holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000")).setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_3th)
            else -> holder.setTextColor(R.id.must_tv1, Color.BLACK).setBackgroundResource(R.id.must_tv1, 0)
        }
    }
}
