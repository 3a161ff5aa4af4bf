/*
 * Shows the point dialog for the result held by the scratch listener, then reloads the activity's
 * data through GuaGuaHideAction. It relies on the listener having stored a result first; if bean
 * is null, the !! throws.
 */
package app.handlers

import com.jallenia.walke.ui.activity.GuaGuaActivity

class GuaGuaRevealRunnable(
    val activity: GuaGuaActivity,
    val hostActivity: GuaGuaActivity,
    val listener: GuaGuaScratchListener,
) : Runnable {
    override fun run() {
        val current = activity
        val host = hostActivity
        val scratchListener = listener
        val presenter = current.presenter
        val bean = scratchListener.bean!!
        val receivePoint = bean.receivePoint
        val pointBean = scratchListener.bean!!
        val point = pointBean.point
        val moneyBean = scratchListener.bean!!
        val money = moneyBean.money
        val hide: () -> Unit = GuaGuaHideAction(current)
        presenter.showPointDialog(host, "", false, receivePoint, point, money, 0)
        // The reload runs only after showPointDialog returns, so the dialog is requested before
        // the refresh starts.
        hide()
    }
}
