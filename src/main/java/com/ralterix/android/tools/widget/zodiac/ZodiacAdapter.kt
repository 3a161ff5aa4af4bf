/*
 * Binds ZodiacQueryActivity.ZodiacItem entries into a grid and highlights the one at curPosition.
 * The constructor flag picks both the item layout and the highlight style. In selector mode the
 * chosen cell gets the selected background and the others the unselected one. Otherwise every cell
 * shows imgResId and only the chosen one is fully opaque. setChoose stores the index and rebinds
 * all rows, and getChoose reads the chosen name back.
 */
package com.ralterix.android.tools.widget.zodiac

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R

/**
 * @desc: 十二生肖适配器
 */
class ZodiacAdapter(private val mSelectorFlag :Boolean,data :ArrayList<ZodiacQueryActivity.ZodiacItem>):BaseQuickAdapter<ZodiacQueryActivity.ZodiacItem,BaseViewHolder>(if (mSelectorFlag) R.layout.item_zodiac_select else R.layout.item_zodiac,data) {

   /**
    * -1 means nothing is chosen, so no row matches layoutPosition until setChoose is called.
    */
   private var curPosition = -1

   fun getChoose():String?{
      // Out-of-range indices, including the initial -1, return null instead of throwing.
      return when(curPosition >= 0 && curPosition < data.size){
         true -> data[curPosition].name
         false -> null
      }
   }
   fun setChoose(curPosition: Int) {
      this.curPosition = curPosition
      // A full rebind is needed because both the old and the new chosen rows must redraw.
      notifyDataSetChanged()
   }

   override fun convert(holder: BaseViewHolder, item: ZodiacQueryActivity.ZodiacItem) {
      val mustLayoutZodiacAny = holder.getView<View>(R.id.must_layout_zodiac_any)
      val mustZodiacIv = holder.getView<ImageView>(R.id.must_zodiac_iv)

      when (mSelectorFlag) {
         true -> {
            when (curPosition == holder.layoutPosition) {
               true -> {
                  mustLayoutZodiacAny.setBackgroundResource(R.mipmap.ic_zodiac_select)
                  mustZodiacIv.setImageResource(item.imgResId)
               }
               false -> {
                  mustLayoutZodiacAny.setBackgroundResource(R.mipmap.ic_zodiac_no_select)
                  // A null imgSelectResId falls back to resource id 0.
                  mustZodiacIv.setImageResource(item.imgSelectResId?:0)
               }
            }

         }
         false -> {
            mustZodiacIv.setImageResource(item.imgResId)
            when (curPosition == holder.layoutPosition) {
               true -> {
                  mustLayoutZodiacAny.alpha = 1.0f
               }
               false -> {
                  mustLayoutZodiacAny.alpha = 0.7f
               }
            }
         }
      }


   }
}
