/*
 * Routes clicks by kind. 0 selects the 1000-step race on RaceActivity, mirroring kind 1 of
 * NavigationClickHandler. 1 toggles MainFragment's detail chart, 2 opens ChooseLoginActivity from
 * MyFragment, and any other value makes the target ViewGroup visible.
 */
package app.handlers

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import ad.loader.CachedAd
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.day.walker.R

/**
 * RaceActivity、MainFragment、MyFragment 等的点击回调
 */
class RaceMainClickHandler(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {

    override fun invoke(view: Any) {
        when (kind) {
            0 -> {
                // Does nothing when 1000 is already chosen, which avoids reloading the race data.
                if ((target as RaceActivity).stepNumber != 1000) {
                    target.apply {
                        stepNumber = 1000
                        reward1000Tab?.isSelected = true
                        reward3000Tab?.isSelected = false
                        reward8000Tab?.isSelected = false
                        loadRaceData()

                        // Only under this package name, the selected tab gets black text and the
                        // others white.
                        if (packageName == "com.cssf.walkprofit") {
                            reward1000Tab?.setTextColor(Color.BLACK)
                            reward3000Tab?.setTextColor(Color.WHITE)
                            reward8000Tab?.setTextColor(Color.WHITE)
                        }
                    }
                }
            }
            1 -> {
                (target as MainFragment).apply {
                    // isExpanded holds the chart's current state. The label and icon show the
                    // action the next click will perform: while the chart is expanded, a click
                    // hides it and the label changes to the expand text.
                    if (isExpanded) {
                        // 关闭详情图表
                        tv_data_detail.text = "展开"
                        iv_data_detail.setImageResource(R.drawable.icon_down)
                        scrollChartView.visibility = View.GONE
                    } else {
                        // 展开详情图表
                        tv_data_detail.text = "关闭"
                        iv_data_detail.setImageResource(R.drawable.icon_upper)
                        scrollChartView.visibility = View.VISIBLE
                    }
                    // Flipped after the views are updated, so the next click takes the opposite
                    // branch.
                    isExpanded = !isExpanded
                }
            }
            2 -> {
                (target as MyFragment).apply {
                    startActivity(Intent(activity, ChooseLoginActivity::class.java))
                }
            }
            else -> {
                (view as CachedAd)
                (target as ViewGroup).visibility =
                    View.VISIBLE
            }
        }
    }
}
