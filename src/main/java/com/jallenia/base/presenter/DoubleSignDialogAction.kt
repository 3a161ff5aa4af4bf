/*
 * Dismisses the dialog, then has the presenter launch a request built from the secret, with a
 * user-info updater for the received points and a handler that ignores errors.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.data.bean.UserBean

class DoubleSignDialogAction(
    private val dialog: Dialog,
    private val presenter: BasePresenter<*>,
    private val doubleSecret: String,
    private val userBean: UserBean,
    private val activity: Activity,
    private val receivePoint: Int,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        presenter.launch(
            DoublePointRequest(doubleSecret),
            UserInfoUpdater(userBean, activity, receivePoint),
            CommonReceivePointErrorHandler()
        )
    }
}
