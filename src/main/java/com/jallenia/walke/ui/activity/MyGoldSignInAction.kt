/*
 * Marks the activity's gold bean as double-signed, posts a user-information update event, resets
 * the stored signInfo value to 0L and refreshes the sign state on screen.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.base.data.bean.UpdateUserInformationEvent
import app.dialog.PreferenceHelper
import org.greenrobot.eventbus.EventBus

class MyGoldSignInAction(private val activity: MyGoldActivity) : () -> Unit {
    
    override fun invoke() {
        activity.earnGoldBean!!.doubleSigned = 1
        EventBus.getDefault().post(UpdateUserInformationEvent(false, true))
        PreferenceHelper.putValue("signInfo", 0L)
        activity.refreshSignState()
    }
}
