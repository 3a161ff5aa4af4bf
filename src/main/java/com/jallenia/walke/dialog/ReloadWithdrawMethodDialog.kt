/*
 * A dialog that asks whether to retry a failed withdrawal request, with its text and button roles
 * chosen by mode. onBindView fills the content text and both buttons, and each button runs the
 * reload or the cancel callback before it dismisses the dialog. Both callbacks are nullable, so a
 * click with neither set only closes the dialog.
 */
package com.jallenia.walke.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ClickUtils

class ReloadWithdrawMethodDialog : QQClearDialog() {

    enum class ReloadMode(value: Int) {
        RELOAD(0),//重新请求
        MULTIPLE(1)//多次请求失败
    }

    /**
     * Defaults to RELOAD, and onBindView reads it on each bind to pick the texts and click
     * handlers.
     */
    private var mode: ReloadMode = ReloadMode.RELOAD

    private var onCancelCallback: (() -> Unit)? = null //取消回调
    private var onReloadCallback: (() -> Unit)? = null //重新请求回调

    private var activity: AppCompatActivity? = null

    override fun onBindView(viewLayout: View) {
        super.onBindView(viewLayout)
        // While activity is null this returns before binding, so the layout keeps its default
        // texts and the buttons get no click handlers.
        if (activity == null) return


        val tvContent: TextView = viewLayout.findViewById(com.jallenia.tools.R.id.tvContent)
        val tvConfirm: TextView = viewLayout.findViewById(com.day.walker.R.id.tvConfirm)
        val tvCancel: TextView = viewLayout.findViewById(com.day.walker.R.id.tvCancel)
        when (mode) {
            ReloadMode.RELOAD -> {
                tvContent.text = "当前网络环境差，请求提现失败，是否重新请求？"
                tvConfirm.text = "重新请求"
                tvCancel.text = "取消"

                //点击重新请求
                ClickUtils.clickDelay(tvConfirm) {
                    onReloadCallback?.invoke()
                    dismiss()
                }

                //点击取消
                ClickUtils.clickDelay(tvCancel) {
                    onCancelCallback?.invoke()
                    dismiss()
                }
            }
            // In this mode the button roles swap: tvConfirm runs the cancel callback and tvCancel
            // runs the reload callback.
            ReloadMode.MULTIPLE -> {
                tvContent.text = "检测到多次请求失败，请检查当前网络环境是否正常"
                tvConfirm.text = "确定"
                tvCancel.text = "重新请求"

                //点击确定，取消
                ClickUtils.clickDelay(tvConfirm) {
                    onCancelCallback?.invoke()
                    dismiss()
                }

                //点击重新请求
                ClickUtils.clickDelay(tvCancel) {
                    onReloadCallback?.invoke()
                    dismiss()
                }
            }
        }
    }


}
