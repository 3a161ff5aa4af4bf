package app.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import app.speedtest.ConfirmDialog as NoticeDialog
import app.wxshare.ShareDialog

/**
 * Analytics event dispatch, or the confirm action of the withdraw notice.
 */
class WithdrawEventAction(
    val target: Any,
) :
    ListenerSet.Event<AnalyticsListener>,
    NoticeDialog.OnClickListener {

    override fun invoke(listener: AnalyticsListener?) {
        // Target must be the event time the collector passes along with each listener.
        DefaultAnalyticsCollector.l0(target as AnalyticsListener.EventTime?, listener)
    }

    override fun onClick() {
        val activity = target as WithDrawActivity
        // Clicking only shows the share dialog with the "withdraw" key.
        ShareDialog().sendAuthRequest("withdraw")
    }
}
