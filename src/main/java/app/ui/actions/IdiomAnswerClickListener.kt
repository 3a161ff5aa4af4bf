/*
 * Handles a tap on one answer option of an idiom question. Checks run in order: the per-user daily
 * count in preferences against limitNum, then a pending query, then the cycle prompt. The answer
 * is submitted only when all of them pass. Submitting marks the fragment as querying and bumps
 * totalCompleteNum. The presenter then launches SubmitIdiomDetailAction, sends its result to
 * IdiomSubmitResultHandler and runs the fail action on error.
 */
package app.ui.actions

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.dialog.ClickUtils
import app.dialog.VisibilitySwitchAction as DialogCancelAction
import app.dialog.DialogActionListener as DialogConfirmAction
import app.presenter.async.NoOpAction
import app.idiom.DialogHolder
import app.handlers.DeferredAction as IdiomFailAction
import app.handlers.DialogShowListener
import app.presenter.async.IdiomErrorContinuation
import app.presenter.async.IdiomSubmitResultHandler
import app.presenter.async.SubmitIdiomDetailAction
import toast.ToastUtils2
import cache.UserInfoCache
import com.jallenia.walke.ui.fragment.IdiomFragment
import java.util.HashMap

class IdiomAnswerClickListener(
    val fragment: IdiomFragment,
    val detail: com.jallenia.base.data.bean.IdiomGuessDetail,
    val index: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val context = fragment.requireContext()
        val userToken = UserInfoCache.getUserInfo(fragment.requireContext()).id.toString()
        // The user id is added to both the preferences file name and the key, so each user has a
        // separate daily counter, which defaults to 0 when missing.
        val completeNumKey = "idiomTodayCompleteNum$userToken"
        val completedToday = context.getSharedPreferences(completeNumKey, 0).getInt(completeNumKey, 0)
        val dailyLimit = fragment.limitNum
        // With limitNum 50, a stored count of 50 blocks the tap and 49 lets it through.
        if (completedToday >= dailyLimit) {
            ToastUtils2.show("每日答题上限${dailyLimit}题，请0点后继续答题")
            return
        }
        // isQueryingAnswer is set below before the request is launched, so a second tap during a
        // submission is rejected here.
        if (fragment.isQueryingAnswer) {
            ToastUtils2.show("正在查询答案，请耐心等待")
            return
        }
        // With cycleSize 20, the prompt appears at 20, 40, 60 completed answers but never at 0;
        // fullCycleReached set skips it, and this tap submits nothing.
        if (completedToday % fragment.cycleSize == 0 &&
            completedToday != 0 &&
            !fragment.fullCycleReached
        ) {
            // every cycleSize answers a prompt dialog with a video option is shown
            val activity = fragment.requireActivity()
            val onVideo = FragmentActionThunk(0, fragment)
            val onCancel = NoOpAction
            val dialog = Dialog(activity, com.day.walker.R.style.RemoveRedDialog)
            val dialogView = LayoutInflater.from(activity).inflate(com.day.walker.R.layout.dialog_idiom_prompt, null)
            val cancelView = dialogView.findViewById<ImageView>(com.day.walker.R.id.iv_cancel)
            val videoView = dialogView.findViewById<ImageView>(com.day.walker.R.id.iv_video)
            // Both buttons ignore repeat clicks within 2000 ms. Cancel runs the no-op action, and
            // the video button runs FragmentActionThunk kind 0.
            ClickUtils.clickDelay(cancelView, 2000L, DialogCancelAction(0, dialog, onCancel))
            ClickUtils.clickDelay(videoView, 2000L, DialogConfirmAction(dialog, onVideo, 1))
            dialog.setContentView(dialogView)
            dialog.setOnShowListener(DialogShowListener(dialog, 1))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The dialog is not shown on a finishing activity.
            if (!activity.isFinishing) {
                dialog.show()
            }
            return
        }
        // A loading dialog is shown and then dismissed at once. The holder's reference is cleared
        // in finally even if dismiss throws.
        DialogHolder.showLoading(fragment.activity, "提交答案中")
        try {
            val loadingDialog = DialogHolder.dialog
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e("dialog_error", e.toString())
        } finally {
            DialogHolder.dialog = null
        }
        // Clearing the flag lets the cycle prompt appear again at the next multiple of cycleSize.
        fragment.fullCycleReached = false
        fragment.idiomAdapter?.notifyDataSetChanged()

        fragment.isQueryingAnswer = true
        fragment.totalCompleteNum += 1

        val presenter = fragment.presenter
        val activity = fragment.activity
        val answer = detail.option[index]
        // click is the total after this tap, e.g. 13 when 12 were done, and it is passed to the
        // result handler.
        val click = fragment.totalCompleteNum
        val onAnswerSuccess = FragmentClickAction(fragment, 0)
        val onComplete = IdiomDetailAction(0, fragment)
        val onFail = IdiomFailAction(1, fragment)
        if (activity == null) {
            ToastUtils2.show("当前网络不稳定，请重新操作")
        } else {
            // The request body carries the question id and the option text at index in
            // detail.option.
            val map = HashMap<String, String>()
            map["idiomGuessId"] = detail.id.toString()
            map["answer"] = answer
            presenter.launch(
                SubmitIdiomDetailAction(map),
                IdiomSubmitResultHandler(
                    activity,
                    detail.idiomOne,
                    detail.idiomTwo,
                    onAnswerSuccess,
                    presenter,
                    click,
                    onComplete
                ),
                IdiomErrorContinuation { onFail() }
            )
        }
    }
}
