/*
 * Handles a tap on the withdraw newbie task. While isComplete is 0 it opens WithDrawActivity. Any
 * other value sends the withdraw-point claim instead.
 */
package app.earn.task

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/**
 * 立即提现
 */
class NewbieWithdrawClickListener(
    val newbieTask: EarnGoldBean.NewbieTaskList,
    val adapter: EarnTaskAdapter
) :(View) -> Unit{

    override fun invoke(view: View) {
        //0立即提现
        if (newbieTask?.isComplete == 0) {
            val intent = Intent(adapter.context, WithDrawActivity::class.java);
            adapter.context.startActivity(intent)
        } else {
            // When the claim completes, isComplete becomes -1 and onTaskChanged refreshes the task
            // list.
            adapter.presenter.sendRequest(
                pointSecret = "/point/receiveWithdrawPoint",
                activity = adapter.activity,
                onReceiveComplete = {
                    newbieTask.isComplete = -1;
                    adapter.onTaskChanged()
                }
            )
        }

    }
}
