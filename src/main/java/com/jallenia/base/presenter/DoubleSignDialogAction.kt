package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.DoublePointRequest as SecretCheck
import com.jallenia.base.presenter.UserInfoUpdater as PointReceive

class DoubleSignDialogAction(
    private val dialog: Dialog,
    private val presenter: BasePresenter<*>,
    private val secret: String,
    private val user: UserBean,
    private val activity: Activity,
    private val rewardType: Int,
) : () -> Unit {

    override fun invoke() {
        // The dialog is dismissed before launching, so it closes whether or not the check and
        // receive succeed.
        dialog.dismiss()
        presenter.launch(
            SecretCheck(secret),
            PointReceive(user, activity, rewardType),
            CommonReceivePointErrorHandler()
        )
    }
}
