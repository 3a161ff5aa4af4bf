/*
 * Drives the splash launcher activity from its view model's state flow while the activity is at
 * least CREATED. On Ready it shows the privacy dialog: agreeing records consent and runs the
 * continuation, while declining shows an exit dialog. On Completed it may log a launch event with
 * the channel, then navigates to the main screen.
 */
package app.splash

import ad.loader.AdLoadCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

fun SplashAdLauncherActivity.collectFlow() {
    lifecycleScope.launch {
        // The block restarts each time the lifecycle re-enters CREATED and is cancelled when the
        // lifecycle drops below it.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                // collectLatest cancels the handling of a state as soon as a newer one arrives.
                viewModel().flow.collectLatest { state ->
                    when (state) {
                        is AdCore.State.Ready -> {
                            AdCore.getInstance().config.channel.equals("003")
                            showPrivacyDialog(
                                object : AdLoadCallback {
                                    override fun onReady(afterCall: () -> Unit) {
                                        AdLocalCache.setPrivacyAgree(true)
                                        afterCall()
                                    }

                                    override fun onProgress(type: Int) {
                                        // A type of zero or below exits the process at once, so
                                        // only a positive type reaches the exit dialog.
                                        if (type <= 0) {
                                            exitProcess(0)
                                        }
                                        showExitDialog(object : AdLoadCallback {
                                            override fun onReady(afterCall: () -> Unit) {
                                                AdLocalCache.setPrivacyAgree(true)
                                                afterCall()
                                            }

                                            override fun onProgress(type: Int) {
                                                // In the exit dialog, a non-positive type also
                                                // exits; a positive one does nothing further.
                                                if (type <= 0) {
                                                    exitProcess(0)
                                                }
                                            }
                                        })
                                    }
                                }
                            )
                        }

                        is AdCore.State.Completed -> {
                            if (!UMConfigure.isInit){
                                MobclickAgent.onEvent(this@collectFlow, "launch_splash", AdCore.getInstance().config.channel)
                            }
                            navigateToMain()
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
