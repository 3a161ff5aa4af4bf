/*
 * Binds zodiac names into cells and highlights the one at selectPosition. The isFemale flag
 * chooses female or male artwork. Every cell gets the shared active or default background, and
 * only the image differs by flag. selectPosition starts at 0, so the first sign counts as chosen
 * before any click, and getSelectString returns its name.
 */
package com.ralterix.android.tools.widget.zodiac

import android.widget.ImageView
import android.widget.TextView

import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R

/**
 * 生肖 适配器
 */
class ZodiacMatchAdapter(data: ArrayList<String>, private var isFemale :Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zodiac_match, data) {

    /**
     * Every assignment rebinds all rows, since the old and new highlighted cells may be anywhere
     * in the grid.
     */
    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        val frameLayout = holder.getView<ShapeFrameLayout>(R.id.flItemZodiacMatch)
        val imageView = holder.getView<ImageView>(R.id.ivItemZodiacMatch)
        holder.getView<TextView>(R.id.tvItemZodiacMatch).text = item
        if (isFemale){
            // layoutPosition is the row's current place in the list, compared against the chosen
            // index.
            if ( selectPosition == holder.layoutPosition) {
                imageView.setImageResource(R.mipmap.bg_female_active)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                imageView.setImageResource(R.mipmap.bg_female_default)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        }else{
            if ( selectPosition == holder.layoutPosition) {
                imageView.setImageResource(R.mipmap.bg_male_active)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                imageView.setImageResource(R.mipmap.bg_male_default)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        }


    }


     fun getSelectString() :String{
         // Indexes data directly, unlike ZodiacAdapter.getChoose, so selectPosition must lie
         // within data.
         return data[selectPosition]
     }

}
