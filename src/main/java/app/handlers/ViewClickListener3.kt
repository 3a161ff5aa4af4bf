/*
 * Click listener that routes by id: ids 0 and 1 close their activity, while 2, 3 and any other id
 * pass the clicked view to the matching activity's static click handler. The activity is cast per
 * branch, so a mismatched id and activity throws ClassCastException.
 */
package app.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.walke.ui.activity.HealthClockInActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.ralterix.android.tools.netlib.PingRoundnessLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity

/**
 * View.OnClickListener：按 id 分派到各 Activity 的点击处理。
 */
class ViewClickListener3(
    private val activity: AppCompatActivity,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> (activity as HealthClockInActivity).finish()
            1 -> (activity as RaceRuleActivity).finish()
            2 -> PingRoundnessLibActivity.onViewClick(activity as PingRoundnessLibActivity, v)
            3 -> ScanningInternetLibActivity.onViewClick(activity as ScanningInternetLibActivity, v)
            else -> TodayGasPriceLibActivity.onViewClick(activity as TodayGasPriceLibActivity, v)
        }
    }
}
