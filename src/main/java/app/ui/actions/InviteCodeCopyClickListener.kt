/*
 * Click handler that copies the cached user's invite code to the clipboard and then shows a
 * success toast, falling back to a fresh UserBean when none is cached.
 */
package app.ui.actions

import android.view.View
import toast.ToastUtils2
import cache.UserInfoCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.fragment.MyFragment

class InviteCodeCopyClickListener(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // 复制邀请码
        val inviteCode = (UserInfoCache.userBean ?: UserBean()).inviteCode
        fragment.copyToClipboard(inviteCode)
        ToastUtils2.showSuccess("复制成功")
    }
}
