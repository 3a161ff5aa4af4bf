/*
 * Builds a WebViewActivity intent from the dialog's activity, then fetches the agreement URL on
 * the IO dispatcher. WebUrlResultHandler adds the URL to the intent and starts the activity.
 */
package com.jallenia.walke.dialog

import android.content.Intent
import com.jallenia.base.view.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.withdraw.WithdrawAgreementFetcher

/**
 * 获取地址后在 WebViewActivity 中打开
 */
internal class OpenWebViewAction(private val dialog1: CertificationDialog) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(dialog1.activity, WebViewActivity::class.java)
        val callback = WebUrlResultHandler(intent, dialog1)
        CoroutineScope(Dispatchers.IO).launch { WithdrawAgreementFetcher.getWithdrawAgreementUrl(callback) }
    }
}
