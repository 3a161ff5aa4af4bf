/*
 * Binds each row's four strings to four text views. For ranks "1" to "3" it hides the rank text
 * and shows a medal drawable instead.
 */
package com.ralterix.android.tools.netlib.found

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.netlib.R

class FoundUserSpAdapter :
    BaseQuickAdapter<FoundUserSpModel, BaseViewHolder>(R.layout.item_found_user_sp) {
    /**
     * Every branch below sets both the text colour and the background, so a recycled view never
     * keeps the look of the row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: FoundUserSpModel) {
        holder.setText(R.id.must_tv1, item.str1)
        holder.setText(R.id.must_tv2, item.str2)
        holder.setText(R.id.must_tv3, item.str3)
        holder.setText(R.id.must_tv4, item.str4)
        //set TextView's background image resources when str1 equals 1 , 2 , 3
        when(item.str1) {
            "1" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_1th)
            }
            "2" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_2th)
            }
            "3" -> {
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_3th)
            }
            // Lower ranks show the number, also in a view recycled from a medal row.
            else -> {
                holder.setTextColor(R.id.must_tv1, Color.BLACK)
                holder.setBackgroundResource(R.id.must_tv1, 0)
            }
        }
    }
}
