/*
 * Callable that hands presenter.launch an AddGuaGuaNumAction plus fresh success and failure
 * handlers; onFinished goes to both, so either path can reach it.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.presenter.GuaguaActivityPresenter

/**
 * 通过 presenter.launch 发起刮刮乐加次数请求，成功与失败分别交给回调处理。
 */
class GuaguaLaunchAction(
    private val presenter: GuaguaActivityPresenter,
    private val onGuaguaData: (GuaGuaBean) -> Unit,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.launch(
            AddGuaGuaNumAction(),
            GuaguaAddNumHandler(onGuaguaData, onFinished)::invoke,
            GuaguaAddNumFailure(onFinished)::invoke
        )
    }
}
