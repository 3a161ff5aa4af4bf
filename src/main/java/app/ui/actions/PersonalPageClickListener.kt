/*
 * Click handler that opens PersonalActivity with the fragment's activity as the intent context,
 * without checking the login state.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.fragment.MyFragment

class PersonalPageClickListener(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // 个人主页
        fragment.startActivity(Intent(fragment.activity, PersonalActivity::class.java))
    }
}
