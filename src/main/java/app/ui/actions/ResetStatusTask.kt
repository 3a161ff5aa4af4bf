package app.ui.actions

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.walke.ui.fragment.MainFragment

// Resets the status of one data item and refreshes the fragment
class ResetStatusTask(val task:Int, val self:MainFragment): Runnable {

    override  fun run() {
        val mainFragment = self
        // Throws if randomDataList is null or task is out of range; the item must be a RandomDataBean.
        val item = mainFragment.randomDataList!![task]
        (item as RandomDataBean).status = 0
        mainFragment.refreshRandomViews()

    }
}
