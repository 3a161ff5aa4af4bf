package app.presenter.async

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import app.handlers.FullScreenShowListener
import app.channel.AdChannel
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.RaceActivityPresenter
import com.day.walker.R
import com.ralterix.android.tools.base.DialogDismissClickListener as DialogClickListener
import toast.ToastUtils2 as ToastUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 报名达标赛结果处理：成功时弹出报名成功弹框，失败时提示错误信息。
 */
class RaceDialogJob(
    private val activity: Activity?,
    private val presenter: RaceActivityPresenter,
    private val onJoined: () -> Unit,
) : suspend (Result<GetGoldBean>) -> Unit {
    /**
     * Only Success and Failure are handled; any other Result subtype falls through with no dialog
     * and no toast.
     */
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val doublePointSecret = result.data.doublePointSecret
            val accessDoublePoint = result.data.accessDoublePoint == 1
            val receivePoint = result.data.receivePoint
            val point = result.data.point
            val money = result.data.money
            // Checked before the dialog is built because Dialog and LayoutInflater need a non-null
            // Activity; the onClaim null branch below can then never run.
            if (activity == null) {
                ToastUtils.showToast("当前网络不稳定，请重新操作")
                return
            }
            // Shown on the button, while onClaim passes the same receivePoint to showPointDialog.
            val strGold=result.data.receivePoint
            // 点击领取后的回调
            val onClaim = {
                if (activity == null) {
                    ToastUtils.showToast("当前网络不稳定，请重新操作")
                } else {
                    presenter.showPointDialog(
                        activity,
                        doublePointSecret,
                        accessDoublePoint,
                        receivePoint,
                        point,
                        money
                    )
                }
            }

            // 报名成功弹框
            val agreementDialog =
                Dialog(activity, R.style.ADDialogStyle)
            // The layout is chosen per package name, so every layout returned must contain all the
            // ids looked up below.
            val view =
                LayoutInflater.from(activity)
                    .inflate(
                        AdChannel.getRaceDialog(activity.packageName),
                        null
                    )
            val tvRaceIssue =
                view.findViewById<TextView>(R.id.tv_race_issue)
            val tvStep1Time =
                view.findViewById<TextView>(R.id.tv_step1_date)
            val tvStep2Time =
                view.findViewById<TextView>(R.id.tv_step2_date)
            val tvStep3Time =
                view.findViewById<TextView>(R.id.tv_step3_date)
            val tvStep4Time =
                view.findViewById<TextView>(R.id.tv_step4_date)
            val tvButton = view.findViewById<TextView>(R.id.tv_button)
            // Uses the default locale; "MMdd" turns tomorrow, for example 3 May, into "0503" as
            // the issue label.
            val dateFormat: DateFormat =
                SimpleDateFormat("MMdd")
            // cal and calNext are both today plus one day, so the issue label and steps 2 and 3
            // show the same date; calAfter is today plus two.
            val cal: Calendar = Calendar.getInstance()
            cal.add(Calendar.DATE, +1)
            val calAfter: Calendar = Calendar.getInstance()
            calAfter.add(Calendar.DATE, +2)
            val calNext: Calendar = Calendar.getInstance()
            calNext.add(Calendar.DATE, +1)
            tvRaceIssue.text = "成功报名" + dateFormat.format(calNext.time) + "期达标赛"
            tvStep1Time.text =
                SimpleDateFormat("MM月dd日").format(Date()) + "(今天)"
            tvStep2Time.text =
                SimpleDateFormat("MM月dd日").format(cal.time) + "(00:00)"
            tvStep3Time.text =
                SimpleDateFormat("MM月dd日").format(cal.time) + "(23:59)"
            tvStep4Time.text =
                SimpleDateFormat("MM月dd日").format(calAfter.time) + "(00:00)"
            tvButton.text = "领取奖励${strGold}金币"
            // Clicking runs onClaim through DialogClickListener with code 1 and this dialog.
            tvButton.setOnClickListener(DialogClickListener(1, agreementDialog, onClaim))
            agreementDialog.setContentView(view)
            agreementDialog.setOnShowListener(
                FullScreenShowListener(
                    agreementDialog,
                    1
                )
            )
            // Touching outside does not close the dialog, so the reward button is the only way
            // out.
            agreementDialog.setCanceledOnTouchOutside(false)
            // Showing a dialog on a finishing activity can throw, so it is skipped then, but
            // onJoined still runs.
            if (!activity.isFinishing) {
                agreementDialog.show()
            }
            onJoined()
        }
        if (result is Result.Failure) {
            ToastUtils.showToast(result.errorMsg)
        }

    }
}
