/*
 * Acts as a (EarnGoldBean) -> Unit callback that wraps each result in a new EarnGoldEvent and
 * posts it on the default EventBus.
 */
package com.jallenia.walke.ui.fragment

import org.greenrobot.eventbus.EventBus
import com.jallenia.base.data.bean.EarnGoldBean
import events.EarnGoldEvent

/**
 * 将赚取金币的结果作为事件发布
 */
object EarnGoldNotifier : (EarnGoldBean) -> Unit {
    override fun invoke(result: EarnGoldBean) {
        val eventBus = EarnGoldEvent()
        eventBus.earnGoldBean = result
        EventBus.getDefault().post(eventBus)
    }
}
