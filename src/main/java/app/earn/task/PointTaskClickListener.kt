/*
 * Handles a tap on a daily point task, branching on its type. Type 2 claims video points when
 * attempts remain and the countdown is over. Type 3 either claims a reward or opens a web-page
 * share. Taps on any other type do nothing.
 */
package app.earn.task

import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.ShareData
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.qq.e.R
import app.dialog.AppConfig2 as AppConfig
import app.dialog.AppContextHolder
import app.wxshare.ShareDialog

/**
 * 积分任务列表点击监听
 */
class PointTaskClickListener(
    val pointTask: EarnGoldBean.PointDailyTaskList,
    val adapter: EarnTaskAdapter
) :(View) -> Unit{
    override fun invoke(view: View) {
        when(pointTask.type){
            2 -> {
                val total = pointTask.total
                val completeNumber = pointTask.completeNumber
                // Both checks are needed: with total 5, completeNumber 4 and timeSlot 0 the claim
                // runs and the count becomes 5. Any later tap, or any tap while timeSlot is still
                // above 0, is ignored.
                if (completeNumber < total && pointTask.timeSlot <= 0) {
                    adapter.presenter.sendRequest(
                        pointSecret = "/point/receiveVideoPoint",
                        activity = adapter.activity,
                        checkNet = true,
                        onReceiveComplete = {
                            pointTask.completeNumber++
                            adapter.onTaskChanged()
                        }
                    )
                }
            }

            3 -> {
                // After a successful claim, access drops to 0 and the adapter's isCanClick is
                // turned off, so the next tap falls through to sharing.
                if (pointTask?.access == 1) {
                    adapter.presenter.sendRequest(
                        pointSecret = "point/receiveOtherWithdrawPoint",
                        activity = adapter.activity,
                        checkNet = true,
                        onReceiveComplete = {
                            adapter.isCanClick = false
                            pointTask?.access = 0
                            adapter.onTaskChanged()
                        }
                    )
                } else {
                    // Builds a web-page share with an empty image URL, the app name read from
                    // resources and AppConfig.shareUrl as the link.
                    ShareDialog().apply {
                        val shareData: ShareData = ShareData()
                        shareData.setImg_url("")
                        shareData.setDescription("每天走几步就能挣钱，健康收益两不误")
                        shareData.setTitle("我在${AppContextHolder.getContext().getString(R.string.app_name)}App每天挣几十，你也一起来赚零花钱吧!")
                        shareData.setUrl(AppConfig.shareUrl)
                        shareWebpage(shareData)
                    }

                }
            }
        }
    }

}
