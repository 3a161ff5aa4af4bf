/*
 * Registers the device as a tourist account and stores the returned session locally. login sends
 * the device model and channel. On a successful Result it saves the token, user info and step
 * count, then writes today's registration markers before calling onSuccess. Any other outcome
 * calls onFail.
 */
package com.jallenia.walke.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import app.dialog.AppContextHolder
import app.dialog.AppConfig2
import app.logging3.Logger
import unnamed.PrefKeys
import app.dialog.PreferenceWriter as PrefsStore
import com.ralterix.android.tools.base.BaseRepository as SplashRepository
import step.StepProvider as StepStore
import cache.UserInfoCache as UserStore

class SplashViewModel : BaseViewModel<SplashRepository<*>>() {

    /**
     * These are the preference keys under which login stores the values from PrefKeys for today's
     * registration and its time.
     */
    private var todayRegisterKey = "today_register"
    private var todayRegisterTimeKey = "today_register_time"

    private val appConfigLiveData = MutableLiveData<AppConfig>()

    private val registeredLiveData = MutableLiveData<Boolean>()

    fun login(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        launch(
            request = {
                val params = HashMap<String, String>()
                params["model"] = Build.MODEL
                params["realChannel"] = AppConfig2.channel
                execute { getApi().doRegisterTourist(params) }
            },
            onSuccess = {
                if (it is Result.Success) {
                    UserStore.saveToken(AppContextHolder.getApplication(), it.data.token)
                    UserStore.saveUserInfo(AppContextHolder.getApplication(), it.data)
                    Logger.logd("是否金币不衰减--" + it.data.isFilterPoint)
                    StepStore.saveSteps(AppContextHolder.getApplication(), it.data.stepNumber)
                    // These writes run only after the user data is saved, and onSuccess comes
                    // after them, so callers find the data already stored.
                    PrefsStore.saveString(AppContextHolder.getApplication(), todayRegisterKey, PrefKeys.todayRegisterValue())
                    PrefsStore.saveString(AppContextHolder.getApplication(), todayRegisterTimeKey, PrefKeys.todayRegisterTimeValue())
                    onSuccess()
                } else {
                    onFail()
                }
            },
            onFailure = {
                onFail()
            }
        )
    }

}
