/*
 * Zero-argument callback that, when invoked, calls the earn presenter's launch with a task-point
 * request built from type and params.
 */
package app.presenter.async

import android.app.Activity
import com.jallenia.base.presenter.EarnFragmentPresenter

internal class EarnAccessLauncher(
    private val presenter: EarnFragmentPresenter,
    private val type: String,
    private val params: HashMap<String, String>,
    private val activity: Activity,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each invoke builds fresh argument objects, so nothing is shared between calls.
        presenter.launch(
            ReceiveTaskPointFlow(type, params),
            ReceiveTaskPointCoroutine(activity, presenter, callback),
            ReceiveTaskFailureCoroutine()
        )
    }
}
