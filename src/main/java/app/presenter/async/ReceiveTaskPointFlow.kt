/*
 * Suspending call that completes the task with the given id and parameters through the API,
 * wrapped by execute.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class ReceiveTaskPointFlow(
    private val taskId: String,
    private val params: HashMap<String, String>
) : suspend () -> Any {

    override suspend fun invoke() = execute {
        getApi().completeTask(taskId, params)
    }
}
