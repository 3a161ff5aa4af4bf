/*
 * Decides from the fetched earn-gold result whether today's sign-in still has to be sent. The last
 * saved sign date in shared preferences is compared with today's date. If they differ,
 * DoSignWrapper is launched through the presenter. Otherwise the callback gets the bean at once.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import app.idiom.DateConfig

/**
 * 成语页签到信息结果处理：今天未签到则发起签到，否则直接回调
 */
class IdiomSignResultHandler(
    private val presenter: IdiomFragmentPresenter,
    private val callback: (EarnGoldBean) -> Unit,
    private val activity: FragmentActivity?
) : suspend (Result<EarnGoldBean>) -> Unit {
    override suspend operator fun invoke(result: Result<EarnGoldBean>) {
        // Results that are not a Success fall through silently, and the callback is never invoked
        // for them.
        if (result is Result.Success) {
            val bean = result.data
            // SignSuccessHandler writes this same file and key after a successful sign, which is
            // what stops a second sign on the same day.
            val lastDate = AppContextHolder.getContext()
                .getSharedPreferences("sign:lastDate", 0)
                .getString("sign:lastDate", "")
            val today = DateConfig.UserInfoProvider.getIsoDate()
            // This is a plain string compare with the format of
            // DateConfig.UserInfoProvider.getIsoDate(), so both sides must use the same format.
            if (lastDate != today) {
                val req = ::DoSignWrapper
                val succ = SignSuccessHandler(result, bean, activity, presenter, callback)
                val err = ::SignErrorHandler
                // On success, SignSuccessHandler records the date and shows the dialog.
                // SignErrorHandler does nothing, so a failed sign leaves the callback uncalled.
                presenter.launch(req, succ, err)
            } else {
                // Already signed today, so the request is skipped and the bean goes straight to
                // the caller.
                callback(bean)
            }
        }
    }
}
