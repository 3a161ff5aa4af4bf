/*
 * Turns the result of an idiom answer submission into saved per-user counters and a result dialog.
 * On Success it counts a correct answer and stores the returned point and money when success is 1.
 * It then always increases the daily completion count and a global total, and builds a dialog that
 * cannot be cancelled, whose title, gold text and buttons depend on success and accessDoublePoint.
 * Last, it requests the idiom detail for position. Failure shows the server message and Error
 * rethrows. The nested classes supply the detail forwarder, a shared do-nothing callback and the
 * double-points retry.
 */
package app.presenter.async

import app.ui.actions.FragmentClickAction
import app.ui.actions.IdiomDetailAction
import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.base.view.weight.StrokeTextView
import com.day.walker.R
import app.handlers.DialogShowListener2
import app.channel.AdChannel as EnumUtils
import app.idiom.StatsStore as IdiomStatsStore
import app.dialog.*
import app.dialog.AnswerFeedbackRunnable as DelayedResultRunnable
import app.dialog.IdiomOneClickAction as IdiomTextExpandAction
import app.dialog.IdiomTwoClickAction as IdiomTextToggleAction
import app.dialog.VisibilitySwitchAction as SourceShowAction
import cache.UserInfoCache
import toast.ToastUtils2
import java.util.Random

/**
 * The constructor values are fixed for one submission. idiomOne and idiomTwo fill the two text
 * rows, adViewCallback fills the ad container, and position and detailCallback drive the detail
 * request made after the dialog is built.
 */
class IdiomSubmitResultHandler(
    private val activity: FragmentActivity?,
    private val idiomOne: String,
    private val idiomTwo: String,
    private val adViewCallback: FragmentClickAction,
    private val presenter: IdiomFragmentPresenter,
    private val position: Int,
    private val detailCallback: IdiomDetailAction,
) : suspend (Result<SubmitAnswer>) -> Unit {
    override suspend fun invoke(result: Result<SubmitAnswer>) {
        when (result) {
            is Result.Success -> {
                //处理答对数量与积分
                if (result.data.success == 1) {
                    val context = AppContextHolder.getContext()
                    val userToken = UserInfoCache.getUserInfo(
                        AppContextHolder.getContext()
                    ).id.toString()
                    // The same string is both the preferences file name and the key inside it, for
                    // example user id 42 gives idiom_todayCorrectNum42; mode 0 is MODE_PRIVATE.
                    val correctNumKey = "idiom_todayCorrectNum$userToken"
                    // A missing key reads as 0, so the first correct answer stores 1 and a stored
                    // 3 becomes 4.
                    val todayCorrectNum =
                        context.getSharedPreferences(correctNumKey, 0).getInt(correctNumKey, 0) + 1
                    val correctEditor = context.getSharedPreferences(correctNumKey, 0).edit()
                    correctEditor.putInt(correctNumKey, todayCorrectNum)
                    // apply updates the in-memory value at once and writes to disk later, so the
                    // next read in this process already sees the new count.
                    correctEditor.apply()

                    UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        .let { user ->
                            user.point = result.data.pointInfo.point
                            user.money = result.data.pointInfo.money
                            UserInfoCache.saveUserInfo(
                                AppContextHolder.getContext(),
                                user
                            )
                        }
                }

                //处理答题完成
                val context = AppContextHolder.getContext()
                val userToken = UserInfoCache.getUserInfo(
                    AppContextHolder.getContext()
                ).id.toString()
                // This sits outside the success == 1 check, so it counts every Success, right or
                // wrong. The value read under this key plus one is passed to
                // IdiomStatsStore.saveCompleteNum together with the user id string.
                val completeNumKey = "idiomTodayCompleteNum$userToken"
                IdiomStatsStore.saveCompleteNum(
                    context,
                    context.getSharedPreferences(completeNumKey, 0).getInt(completeNumKey, 0) + 1,
                    userToken,
                )

                //处理总完成数量展示
                val appContext = AppContextHolder.getContext()
                // -1 marks a missing total. The first run seeds it with Random().nextInt(1000) +
                // 1, which gives 1 to 1000, so a seed of 500 makes the increment below store 501.
                if (appContext.getSharedPreferences("idiomTotalCompleteNum", 0)
                        .getInt("idiomTotalCompleteNum", -1) == -1
                ) {
                    // 首次使用时以随机数初始化总完成数
                    val initialTotal = Random().nextInt(1000) + 1
                    val initEditor = appContext.getSharedPreferences("idiomTotalCompleteNum", 0).edit()
                    initEditor.putInt("idiomTotalCompleteNum", initialTotal)
                    initEditor.apply()
                }
                // The default of 1 applies only if no value can be read. The seed was just applied
                // to memory, so it is normally the value read back here.
                val totalCompleteNum = appContext.getSharedPreferences("idiomTotalCompleteNum", 0)
                    .getInt("idiomTotalCompleteNum", 1) + 1
                val totalEditor = appContext.getSharedPreferences("idiomTotalCompleteNum", 0).edit()
                totalEditor.putInt("idiomTotalCompleteNum", totalCompleteNum)
                totalEditor.apply()

                val activity = activity
                // The counters above are already saved when this returns. A null activity
                // therefore still records the answer, but it shows only the network toast, builds
                // no dialog and makes no detail request.
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                    return
                }
                // Built once and handed to SubmitAnswerListener as its retry action.
                @Suppress("SpellCheckingInspection") val retry = IdiomSubmitRetryAction(
                    activity, result, presenter
                )

                // Every dialog listener below receives this shared no-op as its after-dismiss
                // callback.
                @Suppress("SpellCheckingInspection") val onDismissNext: () -> Unit = NoOpAction.NO_OP

                // 创建对话框
                val dialog = Dialog(activity, R.style.RemoveRedDialog)
                val inflater = LayoutInflater.from(activity)
                // EnumUtils picks the layout resource from the package name, so every findViewById
                // below needs that layout to contain all of these ids.
                val view = inflater.inflate(
                    EnumUtils.getIdiomRewardDialog(
                        activity.packageName
                    ), null
                )

                // 初始化视图组件
                val ivTitle: ImageView = view.findViewById(R.id.iv_title)
                val ivClose: ImageView = view.findViewById(R.id.iv_close)
                val tvGetGold: StrokeTextView = view.findViewById(R.id.tv_get_gold)
                val tvText1: TextView = view.findViewById(R.id.tv_text1)
                val tvText2: TextView = view.findViewById(R.id.tv_text2)
                val tvDes: TextView = view.findViewById(R.id.tv_des)
                val tvSeaDetaile: TextView = view.findViewById(R.id.tv_sea_detaile)
                val ivButton: ImageView = view.findViewById(R.id.iv_button)
                val ivPopDouble: ImageView = view.findViewById(R.id.iv_pop_double)
                val tvNxt: TextView = view.findViewById(R.id.tv_nxt)
                val tvSource: TextView = view.findViewById(R.id.tv_source)
                val flAdContent: FrameLayout = view.findViewById(R.id.fl_ad_content)

                // 设置文本样式
                tvSeaDetaile.paint.flags = Paint.UNDERLINE_TEXT_FLAG

                // 根据结果展示不同内容
                if (result.data.success == 1) {
                    // 成功情况
                    ivTitle.setImageResource(
                        EnumUtils.getIdiomTitleSuccessImg(
                            activity.packageName
                        )
                    )
                    tvGetGold.visibility = View.VISIBLE
                    tvGetGold.text = "+" + result.data.pointInfo.receivePoint + "金币"
                    // When accessDoublePoint is 1, the double button and its pop image are shown.
                    // Any other value hides ivButton, ivPopDouble and tvNxt, yet their click
                    // listeners are still attached below.
                    if (result.data.pointInfo.accessDoublePoint == 1) {
                        ivButton.setImageResource(
                            EnumUtils.getIdiomDoubleButtonImg(
                                activity.packageName
                            )
                        )
                        ivPopDouble.visibility = View.VISIBLE
                        ivButton.visibility = View.VISIBLE
                    } else {
                        ivButton.setImageResource(
                            EnumUtils.getIdiomNextButtonImg(
                                activity.packageName
                            )
                        )
                        tvNxt.visibility = View.GONE
                        ivPopDouble.visibility = View.GONE
                        ivButton.visibility = View.GONE
                    }

                    // 成功情况下的按钮点击事件
                    ClickUtils.clickDelay(
                        ivButton, 0x7D0L,
                        SubmitAnswerListener(
                            dialog,
                            result.data,
                            retry,
                            activity,
                            onDismissNext
                        )
                    )

                    // 下次一定按钮点击
                    ClickUtils.clickDelay(
                        tvNxt,
                        0x7D0L,
                        PermissionDialogListener(0, dialog, activity, onDismissNext)
                    )
                } else {
                    // 失败情况
                    ivTitle.setImageResource(
                        EnumUtils.getIdiomTitleFailImg(
                            activity.packageName
                        )
                    )
                    // A wrong answer hides the gold text with INVISIBLE, which keeps its layout
                    // space. The button, pop image and skip text are hidden with GONE. The button
                    // still gets the next image and the same listener as the close button.
                    ivButton.visibility = View.GONE
                    tvGetGold.visibility = View.INVISIBLE
                    ivPopDouble.visibility = View.GONE
                    tvNxt.visibility = View.GONE
                    ivButton.setImageResource(
                        EnumUtils.getIdiomNextButtonImg(
                            activity.packageName
                        )
                    )

                    // 失败情况下的按钮点击事件
                    ClickUtils.clickDelay(
                        ivButton,
                        0x7D0L,
                        PermissionDialogListener(0, dialog, activity, onDismissNext)
                    )
                }

                //延迟展示
                tvSeaDetaile.postDelayed(
                    DelayedResultRunnable(
                        result.data,
                        tvNxt,
                        ivButton,
                        ivClose
                    ), 1200
                )
                //展示来源按钮
                ClickUtils.clickDelay(
                    tvSeaDetaile,
                    0x7D0L,
                    SourceShowAction(1, tvSeaDetaile, tvSource)
                )
                //关闭按钮点击
                ClickUtils.clickDelay(
                    ivClose,
                    0x7D0L,
                    PermissionDialogListener(0, dialog, activity, onDismissNext)
                )

                // The two idiom rows come from the constructor. The meaning and source come from
                // the result and describe idiomOne only, each behind a bold label built with
                // Html.fromHtml.
                tvText1.text = idiomOne
                tvText2.text = idiomTwo
                tvDes.text = Html.fromHtml("<b><font>释义：</font></b>" + result.data.idiomOneDesc)
                tvSource.text =
                    Html.fromHtml("<b><font>出处：</font></b>" + result.data.idiomOneSource)
                // tvText1 starts selected, which matches the description and source filled in for
                // idiomOne. Both click actions below receive the two text views, the description,
                // the source and the result.
                tvText1.isSelected = true

                ClickUtils.clickDelay(
                    tvText1,
                    0x7D0L,
                    IdiomTextExpandAction(
                        tvText1,
                        tvText2,
                        tvDes,
                        result.data,
                        tvSource
                    )
                )

                ClickUtils.clickDelay(
                    tvText2,
                    0x7D0L,
                    IdiomTextToggleAction(
                        tvText1,
                        tvText2,
                        tvDes,
                        result.data,
                        tvSource
                    )
                )

                // 填充广告容器
                adViewCallback.invoke(flAdContent)

                // 配置并显示对话框
                dialog.setContentView(view)
                dialog.setOnShowListener(DialogShowListener2(dialog, 2))
                // With both outside touches and the back key unable to cancel, the dialog closes
                // only through the listeners above that were given the dialog.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // A finishing activity gets no dialog, but the detail request below still runs.
                if (activity.isFinishing != true) {
                    dialog.show()
                }
                // This runs for every answer, right or wrong, and the reply reaches detailCallback
                // through IdiomDetailCallback. The cast is on the property, which the local copy
                // above has already checked for null.
                presenter.getIdiomGuessDetailInfo(
                    this@IdiomSubmitResultHandler.activity as FragmentActivity, position, IdiomDetailCallback(
                        detailCallback
                    )
                )
            }

            is Result.Failure -> {
                // Failure shows only the server's errorMsg. No counter changes and no dialog is
                // built.
                ToastUtils2.showToast(
                    result.errorMsg
                )

            }

            is Result.Error -> throw result.t
        }
    }

    /**
     * Adapts the presenter's plain function callback to IdiomDetailAction by passing each detail
     * on unchanged.
     */
    private class IdiomDetailCallback(private val detailAction: IdiomDetailAction) :
        (IdiomGuessDetail) -> Unit {
        override fun invoke(detail: IdiomGuessDetail) {
            detailAction.invoke(detail)
        }
    }

    /**
     * A callback that does nothing. NO_OP is one shared instance, so every listener in this
     * handler reuses it.
     */
    class NoOpAction : () -> Unit {
        @Suppress("SpellCheckingInspection")
        companion object {
            val NO_OP = NoOpAction()
        }

        override fun invoke() {
            // 空实现
        }
    }

    /**
     * Asks for double points once BaseActivity.showRewardAd has played its video. This needs an
     * activity that is a BaseActivity; otherwise the cast throws.
     */
    class IdiomSubmitRetryAction(
        private val activity: Activity?,
        private val result: Result<SubmitAnswer>,
        private val presenter: IdiomFragmentPresenter,
    ) : () -> Unit {
        /**
         * A null activity only shows the network toast. Otherwise, once the reward is granted, a
         * SubmitIdiomAction is built from the same result and presenter and invoked at once.
         */
        override fun invoke() {
            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
            } else {
                (activity as BaseActivity<*, *>).showRewardAd(
                    onReward = {
                        SubmitIdiomAction(activity as FragmentActivity, result, presenter)()
                    },
                )
            }
        }
    }
}
