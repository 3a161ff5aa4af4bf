package app.view

import com.jallenia.base.data.bean.EarnGoldBean

/**
 * A screen that shows the earn data (sign-in streak, tasks) EarnFragmentPresenter loads.
 */
interface EarnFragmentView {
    fun showEarnGoldData(earnGoldBean: EarnGoldBean)
}
