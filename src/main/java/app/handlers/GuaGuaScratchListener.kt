/*
 * Joins two events that can arrive in either order: the user finishing a scratch and the presenter
 * returning the prize. onStart clears both and fetches a result only when today is not complete
 * and free scratches remain. onFinish marks the scratch as done. Both paths call revealIfReady,
 * which acts only once revealed is true and bean is set, so the reveal runs when the later event
 * arrives.
 */
package app.handlers

import android.view.View
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.view.weight.GuaView
import app.presenter.async.GuaguaInfoErrorHandler as ErrorBlock
import app.presenter.async.GuaguaStartContinuation as GuaGuaFetchBlock
import app.presenter.async.GuaGuaResultHandler as ResultBlock

class GuaGuaScratchListener(
    val activity: GuaGuaActivity,
    val presenterActivity: GuaGuaActivity,
) : GuaView.ScratchListener {

    var bean: GetGuaGuaBean? = null
    var revealed = false

    override fun onFinish() {
        revealed = true
        revealIfReady()
    }

    fun revealIfReady() {
        if (!revealed || bean == null) return
        val guaGua = activity
        guaGua.guaView?.visibility = View.INVISIBLE
        // The posts are timed: the point dialog at 600 ms and two more at 1000 ms. All go through
        // the gold text view, so nothing is scheduled if that view is null.
        guaGua.tvMyGold?.postDelayed(GuaGuaRevealRunnable(guaGua, presenterActivity, this), 600)
        guaGua.tvMyGold?.postDelayed(androidx.appcompat.app.a_2(2, guaGua), 1000)
        guaGua.tvMyGold?.postDelayed(androidx.appcompat.app.b_2(2, guaGua), 1000)
    }

    override fun onStart() {
        revealed = false
        bean = null
        val guaGua = activity
        // currentBean must be loaded before a scratch starts; if it is null, the !! throws.
        val old = guaGua.currentBean!!
        val done = old.todayComplete
        if (done) return
        val freeNum = guaGua.currentBean!!.remainNumber
        if (freeNum <= 0) return

        val presenter = guaGua.presenter
        // Example: a fishNum of 2 marks cell 3. A null result throws before revealIfReady runs.
        val onResult: (GetGuaGuaBean?) -> Unit = {
                freeResult -> bean = freeResult
            val pos = freeResult!!.fishNum + 1
            guaGua.markWinningCells(pos)
            revealIfReady()
        }
        presenter.launch(GuaGuaFetchBlock()::invoke, ResultBlock(onResult)::handle, ErrorBlock(false))
    }
}
