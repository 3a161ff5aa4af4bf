/*
 * Reads lockId from the withdraw screen's presenter each time it is invoked, so the value is
 * current at call time; target must be a WithDrawActivity.
 */
package app.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity

/**
 * Supplies the withdraw mode of the withdraw screen (kind 1, the only kind): the method the server
 * allows, as its last getWithdrawMethod answer left it.
 */
class ModeSelectFunction(private val kind: Int, private val target: Any) : () -> Int? {
    override fun invoke(): Int? = (target as WithDrawActivity).presenter.lockId
}
