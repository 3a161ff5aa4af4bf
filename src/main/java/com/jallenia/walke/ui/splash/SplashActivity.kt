/*
 * Launches the splash flow by first asking for consent through DialogHelper and only then letting
 * the ad load continue, and sends the user to MainActivity afterwards. The second lambda passed to
 * showAllowDialog opens the default privacy dialog, and that dialog's messages are forwarded as
 * load progress. Either accept path records agreement twice: under is_accept_agreement in
 * PreferenceHelper and as agree in the policy:agree preferences file.
 */
package com.jallenia.walke.ui.splash

import ad.loader.AdLoadCallback
import android.content.Context
import android.content.Intent
import com.jallenia.walke.ui.main.MainActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import app.handlers.ViewClickHandler
import app.dialog.DialogHelper
import app.dialog.PreferenceHelper
import launcher.SplashAdHolder
import launcher.SplashLoadCallback
import splash.SplashAdCallback

class SplashActivity : SplashAdLauncherActivity() {

    override fun getMainIntent(): Intent {
        return Intent(this, MainActivity::class.java)
    }

    override fun getSplashType(): Int {
        return 2
    }


    override fun loadAd(callback: AdLoadCallback) {
        // The launcher must pass a SplashLoadCallback here; any other AdLoadCallback makes the
        // cast throw ClassCastException.
        val helper = callback as SplashLoadCallback
        DialogHelper.showAllowDialog(this, {
            helper.onReady {
                PreferenceHelper.putValue("is_accept_agreement", true)
                val spEdit = getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
                spEdit.putString("policy:agree", "agree")
                spEdit.apply()
            }
        }, {
            DialogHelper.showPrivacyDialogDefault(this@SplashActivity, {
                helper.onReady {
                    PreferenceHelper.putValue("is_accept_agreement", true)
                    val spEdit =
                        this@SplashActivity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
                    spEdit.putString("policy:agree", "agree")
                    spEdit.apply()
                }
            }, { msg ->
                helper.onProgress(msg)
            })
        })
    }

    override fun showAd(callback: AdLoadCallback) {
        // Showing has the same contract: the callback must be a SplashAdHolder, which both dialog
        // handlers receive.
        val helper = callback as SplashAdHolder
        DialogHelper.showPrivacyDialog(
            this,
            true,
            true,
            SplashAdCallback(this, helper),
            ViewClickHandler(5, helper)
        )
    }

}
