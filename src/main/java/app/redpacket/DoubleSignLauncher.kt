/*
 * Starts the double-sign reward flow from a plain no-argument call. It runs
 * ReceiveDoubleSignCoroutine for the fragment inside the fragment's launchCoroutine, then handles
 * the Result with the same steps DoublePointResultHandler takes. A success dismisses the dialog,
 * updates and saves the user, marks the task and shows a reward dialog, and only closing that
 * dialog calls chain.next(). A Failure result and a thrown error each show a toast and leave the
 * chain where it is.
 */
package app.redpacket

import android.app.Dialog
import android.content.Context
import android.util.Log
import androidx.databinding.ViewDataBinding
import ad.workflow.NextStep
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import org.greenrobot.eventbus.EventBus
import cache.UserInfoCache
import toast.ToastUtils2
import app.idiom.DateConfig.UserInfoProvider
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson

class DoubleSignLauncher(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val chain: NextStep
) : Function0<Unit> {

    override fun invoke() {
        // block gets the coroutine's invoke as a function reference; onSuccess receives the
        // Result, which can still be a Failure, while onError handles an error thrown during the
        // call.
        fragment.launchCoroutine(
            block = ReceiveDoubleSignCoroutine(fragment)::invoke,
            onSuccess = { result: Result<GetGoldBean> ->
                if (result is Result.Success<GetGoldBean>) {
                    // 标记今日已签到
                    val context = AppContextHolder.getContext()
                    val today = UserInfoProvider.getIsoDate()
                    // This write comes before the dialog is dismissed and uses the same preference
                    // file and key as DoublePointResultHandler.
                    context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                        .edit().putString("sign:lastDate", today).apply()

                    // 关闭签到Dialog
                    dialog.dismiss()

                    val amount = result.data.point

                    // 更新用户积分/金额
                    val updatedUser = user.apply {
                        point = amount
                        money = result.data.money
                    }

                    // 存储更新后的用户信息
                    val userContext = AppContextHolder.getContext()
                    UserInfoCache.userBean = updatedUser
                    val json = Gson().toJson(updatedUser)
                    userContext.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .edit().putString("user_info_bean_json", json).apply()

                    // 发送用户信息更新事件
                    EventBus.getDefault().post(UpdateUserInformationEvent(true))

                    // 更新任务状态
                    fragment.earnGoldBean!!.doubleSigned = 1
                    fragment.appConfig.postEarnGold(fragment.earnGoldBean)

                    Log.e("dev-startover", " -> 展示奖励弹窗1")
                    // 显示奖励弹窗
                    DialogHelper.showRewardDialog(
                        fragment.requireActivity(),
                        false,
                        result.data.receivePoint,
                        result.data.point,
                        result.data.money,
                        onCancel = {
                            Log.e("dev-startover", " -> 关闭奖励弹窗1")
                            // 继续执行后续任务
                            chain.next()
                        }
                    )
                }
                if (result is Result.Failure) {
                    // A Failure shows the server's own message, while onError shows a fixed
                    // network warning; neither calls chain.next().
                    ToastUtils2.showError(result.errorMsg)
                }
            },
            onError = {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
            }
        )
    }
}
