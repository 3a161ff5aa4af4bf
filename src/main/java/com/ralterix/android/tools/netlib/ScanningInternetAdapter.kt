/*
 * Binds scanned network devices to list rows in one of two styles fixed at construction. Normal
 * style shows name and tip joined in one text view. The obstacle-removal style gives the tip its
 * own view, shows that view only when the tip is non-empty, and colours the device type with
 * mColorMyself or mColorOther to match.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.model.ScanningInternetModel

class ScanningInternetAdapter(
    data: MutableList<ScanningInternetModel>,
    @LayoutRes layoutResId: Int = R.layout.item_scanning_internet,
    curStyleType: Int = TYPE_STYLE_NORMAL,
    colorMyself: Int = "#365EEC".toColor(),
    colorOther: Int = "#36383E".toColor()
) : BaseQuickAdapter<ScanningInternetModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Values for curStyleType, which init copies into mCurStyleType and convert checks on every
     * bind.
     */
    companion object {
        // 普通样式
        const val TYPE_STYLE_NORMAL = 0

        //除障样式
        const val TYPE_STYLE_REMOVE_OBSTACLES = 1
    }

    private var mCurStyleType: Int = TYPE_STYLE_NORMAL

    private var mColorMyself: Int = "#365EEC".toColor()

    private var mColorOther: Int = "#36383E".toColor()


    init {
        this.mCurStyleType = curStyleType
        this.mColorMyself = colorMyself
        this.mColorOther = colorOther
    }

    /**
     * Icon, IP and device type are set in every style. The name and tip handling depends on the
     * style.
     */
    override fun convert(holder: BaseViewHolder, item: ScanningInternetModel) {

        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustNameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val mustNameTipTv = holder.getViewOrNull<TextView>(R.id.must_name_tip_tv)
        val mustIpTv = holder.getViewOrNull<TextView>(R.id.must_ip_tv)
        val mustTypeTv = holder.getViewOrNull<TextView>(R.id.must_type_tv)

        mustIconIv?.run {
            mustIconIv.setImageResource(item.icon)
        }
        mustIpTv?.run {
            mustIpTv.text = item.ip
        }
        mustTypeTv?.run {
            mustTypeTv.text = item.devicesType
        }
        when (mCurStyleType) {
            TYPE_STYLE_NORMAL -> {
                mustNameTv?.run {
                    // Name and tip are joined with no separator, and the tip view is left as it
                    // is.
                    mustNameTv.text = "${item.name}${item.tip}"
                }
            }

            TYPE_STYLE_REMOVE_OBSTACLES -> {
                mustNameTv?.run {
                    mustNameTv.text = item.name
                }
                mustNameTipTv?.run {
                    mustNameTipTv.text = item.tip
                }
                // In this style a non-empty tip decides both things: the tip view is shown and the
                // type text takes mColorMyself. An empty tip hides the tip view with GONE and uses
                // mColorOther.
                if (item.tip.isNotEmpty()) {
                    mustNameTipTv?.run {
                        mustNameTipTv.visibility = View.VISIBLE
                    }
                    mustTypeTv?.run {
                        mustTypeTv.setTextColor(mColorMyself)
                    }
                } else {
                    mustNameTipTv?.run {
                        mustNameTipTv.visibility = View.GONE
                    }
                    mustTypeTv?.run {
                        mustTypeTv.setTextColor(mColorOther)
                    }
                }
            }

            else -> {}
        }


    }
}
