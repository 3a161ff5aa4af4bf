/*
 * Handles the Result of the double-sign point request. On success it records today's date, closes
 * the sign-in dialog, writes the returned point and money into the user, caches the user and saves
 * it as JSON, posts an update event, marks the task double-signed and shows a reward dialog.
 * Closing that reward dialog is the only step that calls chain.next(); a failure only shows the
 * error message.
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

// 处理双倍签到积分请求的结果
class DoublePointResultHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val fragment: BaseTaskChainFragment<*, *>,
    private val chain: NextStep
) : suspend (Result<GetGoldBean>) -> Unit {

    /**
     * Success and Failure are checked on their own, so any other Result subtype does nothing at
     * all.
     */
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success<GetGoldBean>) {
            // 标记今日已签到
            val context = AppContextHolder.getContext()
            val today = UserInfoProvider.getIsoDate()
            // The same string names both the preferences file and the key, and the value stored is
            // today's ISO date.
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
            // The in-memory cache is set before the JSON copy is written, so both hold the same
            // updated user.
            UserInfoCache.userBean = updatedUser
            val json = Gson().toJson(updatedUser)
            userContext.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .edit().putString("user_info_bean_json", json).apply()

            // 发送用户信息更新事件
            EventBus.getDefault().post(UpdateUserInformationEvent(true))

            // 更新任务状态
            fragment.earnGoldBean!!.doubleSigned = 1
            // doubleSigned is set to 1 before the bean is posted, so the posted bean already
            // carries the finished state.
            fragment.appConfig.postEarnGold(fragment.earnGoldBean)

            Log.e("dev-startover", " -> 展示奖励弹窗2")
            // 显示奖励弹窗
            DialogHelper.showRewardDialog(
                fragment.requireActivity(),
                false,
                result.data.receivePoint,
                result.data.point,
                result.data.money,
                onCancel = {
                    Log.e("dev-startover", " -> 关闭奖励弹窗2")
                    // 继续执行后续任务
                    chain.next()
                }
            )
        }
        // On failure the sign-in dialog stays open and the chain does not advance.
        if (result is Result.Failure) {
            ToastUtils2.showError(result.errorMsg)
        }
    }
}
