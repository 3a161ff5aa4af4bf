/*
 * Binds each FoundRouterSpModel to an item row, showing its rank, logo, name, score text and star
 * rating.
 */
package com.ralterix.android.tools.netlib.found

import android.graphics.Color
import android.widget.RatingBar
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.netlib.R

class FoundRouterAdapter : BaseQuickAdapter<FoundRouterSpModel, BaseViewHolder>(R.layout.item_found_router) {

    override fun convert(holder: BaseViewHolder, item: FoundRouterSpModel) {
        // Rank is the 1-based row position, so the first item shows "1" whatever its score.
        holder.setText(R.id.must_tv1, (holder.layoutPosition + 1).toString())
        holder.setImageResource(R.id.must_iv1, item.img)
        holder.setText(R.id.must_name_tv, item.name)
        holder.setText(R.id.must_point_tv, item.point)
        // Only positions 0 to 2, shown as ranks 1 to 3, enter this branch, and later rows skip it.
        if(holder.layoutPosition <= 2) {
            val stv1 = holder.itemView.findViewById<ShapeTextView>(R.id.must_tv1)
            stv1.shapeBuilder?.apply {
                this.b = Color.parseColor("#1B74FF")
                this.c(stv1)
            }
        }
        holder.itemView.findViewById<RatingBar>(R.id.must_rb).rating = item.start
    }
}
