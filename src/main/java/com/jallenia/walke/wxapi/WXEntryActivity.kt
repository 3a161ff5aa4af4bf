/*
 * Receives WeChat SDK callbacks and closes itself once they are handled or after a timeout. Each
 * incoming intent goes to the WeChat API, which calls back onReq or onResp. A share result is
 * broadcast on EventBus, while an auth code is sent to the presenter for binding, and the activity
 * finishes when that bind reports back. A handler message scheduled in onResume finishes the
 * activity if nothing arrives in time.
 */
package com.jallenia.walke.wxapi

import android.content.Intent
import android.os.Message
import android.util.Log
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WeiXin
import com.jallenia.base.presenter.WxActivityPresenter
import com.jallenia.walke.databinding.ActivityWxBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.day.walker.R
import org.greenrobot.eventbus.EventBus
import app.presenter.async.bindWechatCoroutine
import app.presenter.async.wechatBindContinuation
import app.presenter.async.wechatBindErrorContinuation
import app.dialog.AppConfig2
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity: BaseActivity<BaseViewModel<*>, ActivityWxBinding>(), IWXAPIEventHandler {

    private val presenter by lazy { WxActivityPresenter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_wx
    }

    override fun initView() {
        Log.e("WxEntry","WXEntryActivity onCreate")
        WXAPIFactory.createWXAPI(this, AppConfig2.wxAppId, true).handleIntent(intent,this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("WxEntry","WXEntryActivity onNewIntent")
        WXAPIFactory.createWXAPI(this, AppConfig2.wxAppId, true).handleIntent(intent, this)
    }

    override fun onReq(p0: BaseReq) {
        Log.e("WxEntry","WXEntryActivity onReq:${p0}")
    }

    override fun onResp(baseResp: BaseResp) {
        // Cancels the pending timeout so a slow bind request is not cut off by handleMessage.
        mHandler.removeMessages(1)
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            val resp = WeiXin(2, baseResp.errCode,"","")
            EventBus.getDefault().post(resp)
        }else if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH){
            val resp = baseResp as SendAuth.Resp
            if (!resp.code.isNullOrEmpty()){
                val map = hashMapOf<String,String>()
                map["code"] = resp.code
                // Both the success and error continuations call this, and the Boolean is ignored:
                // the activity finishes either way.
                val onResult: (Boolean) -> Unit = {
                    finish()
                }
                presenter.launch(
                    { bindWechatCoroutine(map) },
                    { wechatBindContinuation(it, onResult) },
                    { wechatBindErrorContinuation(it, onResult) }
                )
                // Returning here keeps the activity open until onResult runs, instead of finishing
                // at the bottom.
                return
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        mHandler.removeMessages(1)
        // Removing first keeps a single pending timeout across repeated resumes; resumed at time
        // t, the activity finishes at t + 3 s unless onResp or onStop cancels it.
        mHandler.sendEmptyMessageDelayed(1,3000)
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeMessages(1)
    }

    override fun handleMessage(msg: Message): Boolean {
        finish()
        return false
    }

    override fun initDataObserver() {

    }
}
