/*
 * Handles a click on a sports clock-in row. Once completeNumber equals total, the click does
 * nothing. Status 0 shows an interstitial and launches a coroutine request, whose result handler
 * is given SportsClockInStartAction. Status 2 posts to the sport-point endpoint with
 * SportsClockInFinishAction as its completion. Any other status is ignored. Those actions mutate
 * the shared task bean and refresh the adapter.
 */
package app.earn.task

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import app.presenter.async.EarnSportTaskErrorAction
import app.presenter.async.sportTaskCoroutine
import app.presenter.async.sportTaskResultCoroutine
import com.jallenia.base.data.net.Result

class SportsClockInClickAction(
    private val task: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Because this uses !=, a count that somehow exceeded total would still let clicks
        // through.
        if (task.completeNumber != task.total) {
            when (task.status) {
                // Status 0 asks the server to start; the local state changes only after
                // sportTaskResultCoroutine runs the start action.
                0 -> { //开始运动
                    val taskParams = HashMap<String, String>()
                    // The type is sent as a string, the same way in both branches.
                    taskParams["type"] = task.type.toString()

                    val start = SportsClockInStartAction(task, adapter)

                    val activity = adapter.activity
                    // The cast throws ClassCastException if the activity is not a BaseActivity.
                    if (activity != null) {
                        (activity as BaseActivity<*, *>).showInterstitialAd(false)
                    }

                    // The result is cast to Result<*>. A different return type throws
                    // ClassCastException inside the request lambda.
                    val request = suspend { sportTaskCoroutine(taskParams) as Result<*> }
                    val success: suspend (Result<*>) -> Unit = { sportTaskResultCoroutine(it, start) }
                    val error = EarnSportTaskErrorAction()

                    adapter.presenter.launch(request, success, error)
                }

                2 -> { //请求打卡
                    val taskParams = HashMap<String, String>()
                    taskParams["type"] = task.type.toString()

                    val finish = SportsClockInFinishAction(task, adapter)

                    // Unlike status 0, no ad is shown here.
                    adapter.presenter.sendRequest(
                        adapter.activity,
                        "/point/receiveSportPoint",
                        taskParams,
                        true,
                        onReceiveComplete = finish
                    )
                }
            }
        }
    }
}
