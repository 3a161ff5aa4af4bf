package app.earn.task

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.day.walker.R
import app.handlers.DialogShowListener2
import app.dialog.ClickUtils
import app.dialog.SubmitClickListener
import app.handlers.ClickActionHandler
import app.channel.AdChannel

class NewbieTaskClickAction(
    private val task: EarnGoldBean.NewbieTaskList,
    private val adapter: EarnTaskAdapter
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Only an unfinished task (isComplete == 0) opens the dialog; a finished one ignores the
        // click.
        if (task.isComplete == 0) {
            val activity = adapter.activity
            val submitAction = InviteCodeSubmitAction(task, adapter)
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val inflater = LayoutInflater.from(activity)
            // 按包名取对应渠道的邀请码弹窗布局
            val layoutId = AdChannel.getInviteCodeDialog(activity.packageName)
            val view = inflater.inflate(layoutId, null)
            val codeEdit = view.findViewById<EditText>(R.id.et_code)
            val submitLayout = view.findViewById<RelativeLayout>(R.id.rl_submit)
            val closeImage = view.findViewById<ImageView>(R.id.iv_close)
            // The 2000 ms throttle keeps a double tap from submitting the same code twice.
            ClickUtils.clickDelay(submitLayout!!, 2000L, SubmitClickListener(codeEdit, submitAction, dialog))
            ClickUtils.clickDelay(closeImage!!, 2000L, ClickActionHandler(dialog, 6))
            dialog.setContentView(view)
            // ShakeShowListener is attached before show() so it runs when the dialog appears.
            dialog.setOnShowListener(DialogShowListener2(dialog, 3))
            // Touching outside never dismisses it; only the close button or a submit flow does.
            dialog.setCanceledOnTouchOutside(false)
            // Showing a dialog on a finishing activity can throw, so it is skipped then.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }
    }
}
