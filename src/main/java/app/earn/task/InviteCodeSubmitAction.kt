/*
 * Handles a submitted invite code from the newbie-task dialog. It makes sure a user is cached in
 * memory, restoring it from a JSON entry in SharedPreferences when memory is empty. It rejects the
 * user's own code with a toast. Any other code is posted to the bind-parent endpoint, with the
 * dialog, task and adapter handed to NewbieDialogDismissCallback for the completion step.
 */
package app.earn.task

import android.app.Dialog
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.AppContextHolder
import toast.ToastUtils2
import cache.UserInfoCache

class InviteCodeSubmitAction(
    private val taskList: EarnGoldBean.NewbieTaskList,
    private val adapter: EarnTaskAdapter
) : Function2<Dialog, String, Unit> {
    override fun invoke(dialog: Dialog, text: String) {
        val context = AppContextHolder.getContext()
        // 内存中没有用户信息时从本地缓存读取
        if (UserInfoCache.userBean == null) {
            // The preferences file and the key share one name. Reading "" as the default means a
            // missing entry skips parsing.
            val json = context.getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
            if (json != null && json.length != 0) {
                UserInfoCache.userBean = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // The fallback UserBean is only local. It is not written back to UserInfoCache, so the
        // next call tries the preferences again.
        val userInfo = UserInfoCache.userBean ?: UserBean()
        // The match is exact: no trimming and no case folding.
        if (text == userInfo.inviteCode) {
            ToastUtils2.show("不能填自己的邀请码")
        } else {
            val taskParams = HashMap<String, String>()
            taskParams["inviteCode"] = text
            // NewbieDialogDismissCallback receives the dialog and task so the success path can act
            // on both.
            adapter.presenter.sendRequest(
                adapter.activity,
                "/point/receiveBindParentPoint",
                taskParams,
                onReceiveComplete = NewbieDialogDismissCallback(dialog, taskList, adapter)
            )
        }
    }
}
