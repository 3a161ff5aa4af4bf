/*
 * Handles a tap on the bind-phone newbie task. While isComplete is 0 it opens PhoneLoginActivity
 * with from=1. Otherwise it asks the adapter's presenter to claim the bind-mobile points.
 */
package app.earn.task

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/**
 * 绑定手机号
 */
class NewbieBindMobileClickListener(
    val newbieTask: EarnGoldBean.NewbieTaskList,
    val adapter: EarnTaskAdapter
) :(View) -> Unit{
    override fun invoke(view: View) {
        //0不绑定手机
        if (newbieTask?.isComplete == 0) {
            val intent = Intent(adapter.context, PhoneLoginActivity::class.java);
            intent.putExtra("from",1)
            adapter.context.startActivity(intent)
        } else {
            // Any value other than 0, -1 included, sends the claim request. Its completion
            // callback sets isComplete to -1 and calls onTaskChanged to redraw.
            adapter.presenter.sendRequest(
                pointSecret = "/point/receiveBindMobilePoint",
                activity = adapter.activity,
                onReceiveComplete = {
                    newbieTask.isComplete = -1;
                    adapter.onTaskChanged()
                }
            )
        }
    }
}
