/*
 * Serializable description of one life-info item, with a brief text, optionally shown as a web
 * page.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LifeInfoBean : Serializable {
    var isWebPage: Boolean = false // 是否显示为网页
    var brief: String = "" // 描述
    var webUrl:String = ""// web页面地址
    var umengKey:String = ""// umeng key
}
