/*
 * Click handler on MyFragment that picks the next screen from the cached user's valid flag,
 * reading it from a fresh UserBean when no user is cached.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import cache.UserInfoCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.fragment.MyFragment

class LoginOrPersonalClickListener(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // 登录或者个人信息
        if ((UserInfoCache.userBean ?: UserBean()).valid == 0) {
            // Only a valid value of exactly 0 leads to the login choice; every other value opens
            // the personal page.
            fragment.startActivity(Intent(fragment.context, ChooseLoginActivity::class.java))
        } else {
            fragment.startActivity(Intent(fragment.context, PersonalActivity::class.java))
        }
    }
}
