/*
 * Runs when the sign-in dialog is dismissed. It passes the stored bean to the callback, then asks
 * the host BaseActivity to show an interstitial ad.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import toast.ToastUtils2

/**
 * SignDialog消失回调
 */
class SignDialogDismissAction(
    private val callback: (EarnGoldBean) -> Unit,
    private val bean: com.jallenia.base.data.bean.EarnGoldBean,
    private val activity: FragmentActivity?
) : () -> Unit {
    override fun invoke() {
        // The callback runs first, so it still fires when there is no activity.
        callback(bean)
        val act = activity
        if (act == null) {
            ToastUtils2.showWarning("当前网络不稳定，请重新操作")
            return
        }
        (act as BaseActivity<*, *>).showInterstitialAd(false)
    }
}
