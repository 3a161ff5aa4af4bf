/*
 * Reloads the scratch-card activity's data by calling loadData with false.
 */
package app.handlers

import com.jallenia.walke.ui.activity.GuaGuaActivity

class GuaGuaHideAction(val activity: GuaGuaActivity) : () -> Unit {
    override fun invoke() {
        activity.loadData(false)
    }
}
