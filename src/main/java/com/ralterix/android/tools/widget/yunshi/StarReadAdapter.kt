/*
 * BaseQuickAdapter for a list of article cards, each with a Glide-loaded cover, title and date.
 * Tapping a card opens ZodiacTextDetailActivity with the article and the zodiac name set by the
 * latest updateData.
 */
package com.ralterix.android.tools.widget.yunshi

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.Article
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

class StarReadAdapter(private val list: ArrayList<Article>) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_star_read) {

    private var zodiac = ""

    fun updateData(datas: List<Article>, zodiacName: String) {
        this.zodiac = zodiacName
        this.list.clear()
        // Both the backing list and the adapter's data are emptied before the new items are
        // appended with addData, so each call replaces rather than extends the cards.
        data.clear()
        list.addAll(datas)
        addData(list)
    }

    override fun convert(holder: BaseViewHolder, item: Article) {
        val iconIv = holder.getView<ImageView>(R.id.must_item_cover_iv)
        Glide.with(context).load(item.image).into(iconIv)
        holder.setText(R.id.must_read_title_tv, item.title)
        holder.setText(R.id.must_read_date_tv, item.date)
        holder.itemView.clickDelay {
            ZodiacTextDetailActivity.launch(context, item.type, zodiac, item.title, item.date, item.content)
        }
    }
}
