/*
 * Action with no arguments that launches the double-mode request through the main presenter when
 * run. Results go to StartDoubleResultHandler and failures go to a toast.
 */
package app.presenter.async

import app.handlers.EarnActionLambda
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * startDouble触发
 */
class MainDoubleModeLaunchAction(
    private val presenter: MainFragmentPresenter,
    private val bean: UserBean,
    private val callback: EarnActionLambda
) : () -> Unit {
    override fun invoke() {
        // A fresh request object is built on every invoke.
        val req = MainDoubleModeRequest()::run
        val succ = StartDoubleResultHandler(bean, callback, presenter)
        val err = ::MainDoubleModeErrorHandler
        presenter.launch(req, succ::invoke, err)
    }
}
