/*
 * Callback for the agreement URL fetch. On success it stores the URL as the "url" extra and starts
 * the activity, but only if the dialog still has one. On failure it logs a network error.
 */
package com.jallenia.walke.dialog

import android.content.Intent
import android.util.Log

internal class WebUrlResultHandler(
    private val intent: Intent,
    private val dialog1: CertificationDialog
) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, result: String) {
        if (success) {
            intent.putExtra("url", result)
            dialog1.activity?.startActivity(intent)
        } else {
            Log.e("TAG", "setViewData: 网络错误")
        }
    }
}
