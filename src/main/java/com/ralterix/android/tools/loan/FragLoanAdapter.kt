/*
 * Fills each loan-schedule row with a month label built from str1 plus total, principal and
 * interest strings, and paints its background from two constructor colours.
 */
package com.ralterix.android.tools.loan

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor

class FragLoanAdapter(
    data: MutableList<LoanModel>,
    @LayoutRes layoutRes: Int = R.layout.item_frag_loan,
    private var needZebra: Boolean = true,
    @ColorInt private var zebraColor1: Int = "#FAFAFA".toColor(),
    @ColorInt private var zebraColor2: Int = "#FFFFFF".toColor()

) : BaseQuickAdapter<LoanModel, BaseViewHolder>(layoutRes, data) {




    override fun convert(holder: BaseViewHolder, item: LoanModel) {

        holder.setText(R.id.must_number_tv, "第${item.str1}个月")
        holder.setText(R.id.must_total_tv, item.str2)
        holder.setText(R.id.must_principal_tv, item.str3)
        holder.setText(R.id.must_interest_tv, item.str4)



        if (needZebra) {
            // Odd months take zebraColor2 and even ones zebraColor1: month 3 gives 3 % 2 = 1, so
            // zebraColor2. str1 must parse as an integer, or parseInt throws.
            if ((Integer.parseInt(item.str1) % 2) != 0) {
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor2)
            }else{
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
            }
        }else{
            // Set even without striping, so a recycled row drops any earlier colour.
            holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
        }
    }
}
