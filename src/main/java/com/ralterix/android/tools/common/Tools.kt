/*
 * Holds process-wide settings in a singleton. init stores the Application and the build
 * identifiers, then sets up MMKV storage and the toast helper, so it must run before either of
 * those is used. Reading app, version, channel, projectId or appClient before init throws
 * UninitializedPropertyAccessException.
 */
package com.ralterix.android.tools.common

import android.app.Application
import com.tencent.mmkv.MMKV
import toast.ToastUtils2

object Tools {
    var debug: Boolean = false
    lateinit var version: String
    lateinit var channel: String
    lateinit var projectId: String
    lateinit var appClient: String
    lateinit var app: Application

    var isAdInit = false

    // 启动时替换
    var token: String = ""


    private var isFreeAdMember: Boolean = false

    /**
     * 初始化
     * 参数：
     * 1. token：为空时保留原有的 token
     * 2. version：版本号
     * 3. channel：渠道
     * 4. projectId：工程id
     * 5. appClient：客户端标识
     */
    fun init(
        app: Application,
        token: String,
        version: String,
        channel: String,
        projectId: String,
        appClient: String
    ) {
        this.app = app
        // An empty token keeps the value already held, so a token set at startup survives a later
        // init call that passes no token.
        if (token.isNotEmpty()) {
            // Token 为空时不覆盖原值
            this.token = token
        }
        this.version = version
        this.channel = channel
        this.projectId = projectId
        this.appClient = appClient

        /**初始化 mmkv*/
        MMKV.initialize(app)
        // 初始化自定义吐司
        ToastUtils2.init(app)
    }

    /** 记录是否为免广告会员 **/
    fun setAdFreeAdMember(isFreeAdMember: Boolean) {
        this.isFreeAdMember = isFreeAdMember
    }

    /** 是否展示广告，与广告是否已初始化一致 */
    fun isShowAd(): Boolean = isAdInit

    /**
     * Sets the flag that isShowAd returns; no method of this object clears it again.
     */
    fun setAdInit(){
        isAdInit = true
    }
    /**
     * 更新Token
     */
    fun updateToken(token: String) {
        // Unlike init, this overwrites the token even when the new value is empty.
        this.token = token
    }

}
