/*
 * Handles the sign-in dialog's button. It asks the host BaseActivity for a rewarded ad whose
 * reward runs EarnGoldLauncher with the presenter, the fetched result, the user, the bean and the
 * callback. Without an activity it only warns.
 */
package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import toast.ToastUtils2

/**
 * 签到弹窗按钮回调
 */
class SignDialogShowAction(
    private val activity: FragmentActivity?,
    private val presenter: IdiomFragmentPresenter,
    private val result: Result<com.jallenia.base.data.bean.EarnGoldBean>,
    private val user: UserBean,
    private val bean: com.jallenia.base.data.bean.EarnGoldBean,
    private val callback: (EarnGoldBean) -> Unit
) : (Dialog) -> Unit {
    /**
     * The dialog arrives at call time and is handed on to EarnGoldLauncher. The cast assumes the
     * activity is a BaseActivity; any other FragmentActivity would throw ClassCastException.
     */
    override fun invoke(signDialog: Dialog) {
        val act = activity
        // With no activity there is no host for the ad, so only a warning is shown and nothing is
        // launched.
        if (act == null) {
            ToastUtils2.showWarning("当前网络不稳定，请重新操作")
            return
        }
        // 使用 launchTask 包装 launch 触发器
        (act as BaseActivity<*, *>).showRewardAd(onReward = EarnGoldLauncher(presenter, result, signDialog, user, bean, act, callback))
    }
}
