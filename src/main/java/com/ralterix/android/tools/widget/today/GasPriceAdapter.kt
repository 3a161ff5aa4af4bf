/*
 * Binds gas price records to list rows, filling each row's text views with the city and its 92,
 * 95, 98 and 0 prices. When needZebra is set, convert alternates two background colours by row
 * position; otherwise every row gets the first colour.
 */
package com.ralterix.android.tools.widget.today

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.widget.R

class GasPriceAdapter(
    data: MutableList<GasBean>,
    @LayoutRes layoutRes: Int = R.layout.item_gas_price,
    
    private var needZebra: Boolean = true,
    @ColorInt private var zebraColor1: Int = "#FAFAFA".toColor(),
    @ColorInt private var zebraColor2: Int = "#FFFFFF".toColor()
) : BaseQuickAdapter<GasBean, BaseViewHolder>(
    layoutRes,
    data
) {
    
    override fun convert(holder: BaseViewHolder, item: GasBean) {
        if (needZebra) {
            // Even positions take zebraColor1 and odd ones take zebraColor2, so with the defaults,
            // positions 0, 1 and 2 get #FAFAFA, #FFFFFF and #FAFAFA.
            if (holder.layoutPosition % 2 == 0) {
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
            } else {
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor2)
            }
        } else {
            // The colour is still set here so a recycled row never keeps the background from an
            // earlier binding.
            holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
        }

        holder.setText(R.id.must_city_tv, item.city)
        holder.setText(R.id.must_92_tv, item.`92h`)
        holder.setText(R.id.must_95_tv, item.`95h`)
        holder.setText(R.id.must_98_tv, item.`98h`)
        holder.setText(R.id.must_oil_tv, item.`0h`)

    }
}
