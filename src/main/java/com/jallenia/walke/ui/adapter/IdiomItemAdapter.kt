/*
 * Renders each idiom grid cell as one text view. A shown word gets the selected or the default
 * background according to isAnswer; a hidden cell gets blank text and a plain background.
 */
package com.jallenia.walke.ui.adapter

import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.IdiomItemBean
import com.day.walker.R

class IdiomItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>{

    /**
     * The no-argument constructor always throws, so instances must be built with a layout id and a
     * data list.
     */
    constructor() : super(0){
        throw NullPointerException()
    }
    constructor(@LayoutRes layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data){

    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast is unchecked; any element that is not an IdiomItemBean throws a
        // ClassCastException here.
        val data = item as IdiomItemBean
        val tvWorld = holder.getView<TextView>(R.id.tv_world)
        if(data.isShowWorld){
            if(data.isAnswer){
                tvWorld.setBackgroundResource(R.drawable.bg_idiom_word_select)
            }else{
                tvWorld.setBackgroundResource(R.drawable.bg_idiom_word_default)
            }
            tvWorld.text =data.world
        }else{
            // The text is cleared explicitly so a recycled cell does not keep the previous word.
            tvWorld.text =""
            tvWorld.setBackgroundResource(R.drawable.shape_idiom_word_normal)
        }

    }


}
