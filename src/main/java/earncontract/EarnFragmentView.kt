/*
 * The single callback through which the presenter pushes earn data, possibly null, to the screen.
 */
package earncontract

import com.jallenia.base.data.bean.EarnGoldBean

/**
 * View side of EarnFragmentPresenter: receives the earn-gold data (sign-in row, task lists) the
 * presenter loads, and again after a sign-in changes it.
 */
interface EarnFragmentView {
    fun setEarnData(t: EarnGoldBean?)
}
