/*
 * Adapts one target object to four callback interfaces. Each method casts the target to the one
 * type it needs, so an instance serves only the interface that matches its target. Analytics,
 * scroll and load-more calls are forwarded to static helpers with the target as first argument,
 * and the confirm click starts a login.
 */
package app.handlers

import androidx.core.widget.NestedScrollView
import com.jallenia.walke.ui.activity.SettingActivity
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.ralterix.android.tools.widget.article.ArticlePageFragment
import com.ralterix.android.tools.widget.yunshi.YunShiFragment
import confirm.ConfirmDialog
import loadmore.LoadMoreListener
import refresh.RefreshLayout

/**
 * 一个通用的委托监听器。
 * 它实现多个来自不同库的接口，并将接口方法的实现委托给目标对象。
 *
 * @param target 接口方法委托的目标对象。
 */
class DelegatingListener(val target: Any) :
    NestedScrollView.OnScrollChangeListener, // 2. 滚动视图滚动监听器
    LoadMoreListener, // 3. 加载更多监听器
    ConfirmDialog.ClickCallback, // 点击监听器
    ListenerSet.Event<AnalyticsListener> // 1. 播放器分析事件

{
    override fun invoke(listener: AnalyticsListener) {
        // The target must be an AnalyticsListener.EventTime.
        DefaultAnalyticsCollector.k0(target as AnalyticsListener.EventTime, listener)
    }

    override fun onScrollChange(
        scrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    )= YunShiFragment.onScrollChanged(
        target as YunShiFragment,
        scrollView,
        scrollX,
        scrollY,
        oldScrollX,
        oldScrollY
    )

    override fun onLoadMore(
        refreshLayout: RefreshLayout
    ) = ArticlePageFragment.handleRefresh(
        target as ArticlePageFragment,
        refreshLayout
    )

    /**
     * The login callback is a SettingsActionRunner built with type 0 and the same activity.
     */
    override fun onClick() {
        val thisRef = target as SettingActivity
        thisRef.presenter.login(
            thisRef,
            SettingsActionRunner(0, thisRef)
        )
    }
}
