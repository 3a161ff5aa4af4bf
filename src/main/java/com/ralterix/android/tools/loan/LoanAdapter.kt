package com.ralterix.android.tools.loan

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoanAdapter(data: MutableList<LoanModel>) : BaseQuickAdapter<LoanModel, BaseViewHolder>(R.layout.item_loan, data) {


    /**
     * Lazy, since the adapter context is only available once attached.
     */
    private val colorBG: Int by lazy {
        ContextCompat.getColor(context, R.color.color_loan_item_bg);
    }

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: LoanModel) {
        holder.setText(R.id.must_il_str1_tv, item.str1)
        holder.setText(R.id.must_il_str2_tv, item.str2)
        holder.setText(R.id.must_il_str3_tv, item.str3)
        holder.setText(R.id.must_il_str4_tv, item.str4)
        holder.setText(R.id.must_il_str5_tv, item.str5)

        // Rows at position 0 and even months get the layout's own (empty) background back, so a
        // recycled view does not keep colorBG. str1 must parse as an integer, or parseInt throws.
        if (holder.layoutPosition != 0 && (Integer.parseInt(item.str1) % 2) != 0) {
            holder.setBackgroundColor(R.id.must_il_bg_any, colorBG)
        } else {
            holder.setBackgroundResource(R.id.must_il_bg_any, 0)
        }
    }
}
