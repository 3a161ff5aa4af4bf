package com.jallenia.base.presenter

import app.presenter.async.PhoneLoginErrorAction
import app.presenter.async.SendMobileCodeAction
import app.presenter.async.SendMobileCodeFailure
import app.presenter.async.SendMobileCodeResultHandler
import app.presenter.async.phoneLoginCoroutine
import app.presenter.async.phoneLoginResultCoroutine
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import app.redpacket.ReflectiveFactory as BaseViewInterface

/**
 * Phone login and phone binding: sends the SMS code and signs in (or binds) with it.
 */
class PhoneLoginActivityPresenter: BasePresenter<BaseViewInterface<*>>() {

    /**
     * Asks the server to text a code to mobile; onSent runs once it has.
     */
    fun getRegisterMobileCode(mobile: String, onSent: () -> Any?) {
        launch(SendMobileCodeAction(mobile), SendMobileCodeResultHandler(onSent), { SendMobileCodeFailure()(it) })
    }

    /**
     * Signs in with mobile and the texted code; the server binds the mobile to the signed-in user
     * when that user has none yet. onSuccess gets the user, already saved with its token.
     */
    fun phoneLogin(mobile: String, verifyCode: String, onSuccess: (UserBean) -> Unit) {
        launch({ phoneLoginCoroutine(mobile, verifyCode) }, { result ->
            phoneLoginResultCoroutine(result) { onSuccess((result as Result.Success).data) }
        }, PhoneLoginErrorAction())
    }

    /**
     * Binds mobile to the signed-in user, the same request as phoneLogin.
     */
    fun bindPhone(mobile: String, verifyCode: String, onSuccess: (UserBean) -> Unit) =
        phoneLogin(mobile, verifyCode, onSuccess)
}
