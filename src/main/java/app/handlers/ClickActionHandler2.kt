/*
 * Dispatches a view click by id to one of four actions: sending a phone code on the login page,
 * opening the user agreement from settings, switching the main screen to the earn tab, or
 * dismissing a dialog. The target is typed only as a context-menu listener and is cast per branch,
 * so the id must match the kind of object passed in.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.dialog.LoadingDialogHolder
import app.dialog.PhoneRegex
import app.presenter.async.SendMobileCodeAction
import app.presenter.async.SendMobileCodeFailure
import app.presenter.async.SendMobileCodeResultHandler
import toast.ToastUtils2
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.main.MainActivity
import com.google.gson.internal.i_2

/**
 * 点击回调：按 id 分派到各页面的点击处理。
 */
class ClickActionHandler2(
    private val target: View.OnCreateContextMenuListener,
    private val id: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (id) {
            0 -> {
                // 500ms 内防重复点击，倒计时结束后才允许再次发送
                if (System.currentTimeMillis() - (target as PhoneLoginActivity).lastTime >= 500 && target.countdown >= 60) {
                    target.lastTime = System.currentTimeMillis()
                    if (PhoneRegex.PATTERN.matcher(target.phoneEdit.text.toString()).matches() == false) {
                        ToastUtils2.showError("请输入正确的手机号")
                    } else if (target.phoneEdit.text.toString().length > 0) {
                        val mobile = target.phoneEdit.text.toString()
                        LoadingDialogHolder.toggleLoading(target, "加载中")
                        // On success the result handler runs ActionThunk kind 0, which focuses the
                        // code field and starts the countdown; a fresh failure handler is built
                        // for each error.
                        target.presenter.launch(
                            SendMobileCodeAction(mobile),
                            SendMobileCodeResultHandler(
                                ActionThunk(
                                    0,
                                    target
                                )
                            ),
                            { SendMobileCodeFailure()(it) }
                        )
                    }
                } else {
                    target.lastTime = System.currentTimeMillis()
                }
            }

            1 -> {
                target as SettingActivity
                val intent = Intent(target, WebViewActivity::class.java)
                intent.putExtra("url", i_2.userAgreementUrl())
                target.startActivity(intent)
            }

            2 -> {
                val mainActivity = (target as MainFragment).activity as MainActivity
                val frags = mainActivity.tabFragments
                // Only the first EarnFragment in the list is selected, and if there is none the
                // click does nothing; the scroll task is posted 100 ms later and is skipped if
                // that fragment's scroll view is null.
                for (i in 0 until frags.size) {
                    val fragment = frags[i]
                    if (fragment is EarnFragment) {
                        mainActivity.selectTab(i)
                        fragment.scrollView?.postDelayed(
                            androidx.lifecycle.TaskRunnable(
                            3,
                            fragment
                        ), 100L)
                        break
                    }
                }
            }

            else -> {
                target as Dialog
                target.dismiss()
            }
        }
    }
}
