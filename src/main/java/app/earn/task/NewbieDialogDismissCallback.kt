/*
 * Works as a no-argument callback: it dismisses the dialog, sets the newbie task to -1 and has the
 * adapter redraw.
 */
package app.earn.task

import android.app.Dialog
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/**
 * 关闭弹出框，更新任务状态
 */
class NewbieDialogDismissCallback(
    val dialog: Dialog,
    val newbieTask: EarnGoldBean.NewbieTaskList,
    val adapter: EarnTaskAdapter
):()-> Unit{

    override fun invoke() {
        dialog.dismiss()
        newbieTask.isComplete = -1;
        adapter.onTaskChanged()
    }
}
