/*
 * Binds each speed-test result to a list row, showing its icon, title and delay in ms, and
 * colouring and labelling a badge by which of six delay bands the delay falls in. Colours and
 * labels come in through the constructor, are copied into fields by init, and are read again on
 * every bind. Each view is looked up with getViewOrNull, so a row layout missing a view skips only
 * that step. The bands match the ones RemoveObstaclesViewModel.getResult uses to pick its text.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor

/**
 * Each colourLevelN and descLevelN pair belongs to delay band N in convert. By default levels 3 to
 * 6 share one colour.
 */
class RemoveObstaclesTestSpeedAdapter(
    layoutResId: Int = R.layout.item_remove_obstacles_test_speed,
    data: ArrayList<RemoveObstaclesTestSpeedBean>,
    colorLevel1: Int = "#1FBB22".toColor(),
    colorLevel2: Int = "#426DFF".toColor(),
    colorLevel3: Int = "#FF8A35".toColor(),
    colorLevel4: Int = "#FF8A35".toColor(),
    colorLevel5: Int = "#FF8A35".toColor(),
    colorLevel6: Int = "#FF8A35".toColor(),
    descLevel1: String = "很快",
    descLevel2: String = "正常",
    descLevel3: String = "较慢",
    descLevel4: String = "正常",
    descLevel5: String = "正常",
    descLevel6: String = "正常",
) : BaseQuickAdapter<RemoveObstaclesTestSpeedBean, BaseViewHolder>(layoutResId, data) {

    /**
     * init always overwrites these initial values with the constructor arguments, so these literal
     * colours and the empty descriptions never reach a view.
     */
    private var mColorLevel1: Int = "#3BD021".toColor()
    private var mColorLevel2: Int = "#21CC62".toColor()
    private var mColorLevel3: Int = "#3085FF".toColor()
    private var mColorLevel4: Int = "#FF501E".toColor()
    private var mColorLevel5: Int = "#E40D0D".toColor()
    private var mColorLevel6: Int = "#880E0E".toColor()
    private var mDescLevel1: String = ""
    private var mDescLevel2: String = ""
    private var mDescLevel3: String = ""
    private var mDescLevel4: String = ""
    private var mDescLevel5: String = ""
    private var mDescLevel6: String = ""


    init {
        this.mColorLevel1 = colorLevel1
        this.mColorLevel2 = colorLevel2
        this.mColorLevel3 = colorLevel3
        this.mColorLevel4 = colorLevel4
        this.mColorLevel5 = colorLevel5
        this.mColorLevel6 = colorLevel6
        this.mDescLevel1 = descLevel1
        this.mDescLevel2 = descLevel2
        this.mDescLevel3 = descLevel3
        this.mDescLevel4 = descLevel4
        this.mDescLevel5 = descLevel5
        this.mDescLevel6 = descLevel6
    }

    /**
     * Runs for each bound row. Icon, title and delay text are set first, then one band is chosen
     * from item.speed and applied three times over to the badge: text colour, shape colour, text.
     */
    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesTestSpeedBean) {
        // getViewOrNull returns null when the layout has no view with this id, and every ?.run
        // below then skips that view.
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustTitleTv = holder.getViewOrNull<TextView>(R.id.must_title_tv)
        val mustSpeedTv = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        val tvSpeedDescStv = holder.getViewOrNull<ShapeTextView>(R.id.tv_speed_desc_stv)

        mustIconIv?.run {
            mustIconIv.setImageResource(item.iconResId)
        }
        mustTitleTv?.run {
            mustTitleTv.text = item.title
        }
        mustSpeedTv?.run {
            // The delay is shown as a whole number with "ms", e.g. 120 becomes "120ms".
            mustSpeedTv.text = "${item.speed}ms"
        }
        // speed is a Long, so the bands join with no gaps: up to 30, 31–50, 51–100, 101–200,
        // 201–500, and above 500. A negative value also lands in this first band.
        if (item.speed <= 30) {
            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel1)
            }

            tvSpeedDescStv?.run {
                // When the badge has no shapeBuilder only its shape update is skipped. Its text
                // colour and text are still set.
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel1
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel1
            }
        } else if (31 <= item.speed && item.speed < 51) {

            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel2)
            }

            tvSpeedDescStv?.run {
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel2
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel2
            }
        } else if (51 <= item.speed && item.speed < 101) {

            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel3)
            }

            tvSpeedDescStv?.run {
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel3
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel3
            }
        } else if (101 <= item.speed && item.speed < 201) {

            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel4)
            }

            tvSpeedDescStv?.run {
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel4
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel4
            }
        } else if (201 <= item.speed && item.speed < 501) {

            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel5)
            }

            tvSpeedDescStv?.run {
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel5
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel5
            }
        } else {
            tvSpeedDescStv?.run {
                tvSpeedDescStv.setTextColor(mColorLevel6)
            }

            tvSpeedDescStv?.run {
                val shapeBuilder = tvSpeedDescStv.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.d = mColorLevel6
                    shapeBuilder.c(tvSpeedDescStv)
                }
            }
            tvSpeedDescStv?.run {
                tvSpeedDescStv.text = mDescLevel6
            }

        }

    }

}
