/*
 * Click handler that launches the lottery red packet activity with MainFragment's context, then
 * raises the fragment's pendingRefresh flag.
 */
package app.ui.actions

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.tools.redenvelope.LotteryRedPacketActivity

class LotteryRedPacketClickListener(private val fragment: MainFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // 抽奖红包
        LotteryRedPacketActivity.launch(fragment.requireContext())
        fragment.pendingRefresh = true
    }
}
