/*
 * Logs out by registering a fresh tourist account. One request sends a newly generated device id.
 * On a Success result, the returned user replaces the cached token, user info and step count, and
 * two preference flags are reset. Only then does the caller's callback run.
 */
package com.jallenia.base.presenter

import android.content.Context
import androidx.core.content.edit
import app.presenter.async.LaunchErrorHandler
import cache.UserInfoCache
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import app.redpacket.ReflectiveFactory as BaseViewInterface
import step.StepProvider
import java.util.UUID

class LoginPresenter : BasePresenter<BaseViewInterface<*>>() {
    fun logout(context: Context, onSuccess: () -> Unit) {
        launch(
            block = {
                val params = HashMap<String, String>()
                params["deviceId"] = UUID.randomUUID().toString()
                execute { api.doRegisterTourist(params) }
            },
            onSuccess = {
                if (it is Result.Success) {
                    val user = it.data
                    with(UserInfoCache) {
                        saveToken(context, user.token)
                        saveUserInfo(context, user)
                    }
                    // Steps are restored from the new user's stepNumber, not kept from the
                    // previous session.
                    StepProvider.saveSteps(context, user.stepNumber)

                    // The red packet close flag goes back to 0 and the stored last sign date is
                    // overwritten, so both are reset when the account switches.
                    context.getSharedPreferences("redPacket:close", Context.MODE_PRIVATE)
                        .edit {
                            putInt("redPacket:close", 0)
                        }

                    context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                        .edit {
                            putString("sign:lastDate", "")
                        }
                    // androidx edit applies asynchronously by default, so the values are in memory
                    // but may not be on disk yet when onSuccess runs. A non-Success result never
                    // reaches this point and leaves the cache untouched.
                    onSuccess.invoke()
                }
            },
            onError = LaunchErrorHandler()
        )
    }
}
