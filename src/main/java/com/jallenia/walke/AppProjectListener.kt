/*
 * Carries calls from the tools library into the app: each callback gets plain strings from the
 * library and turns them into an app action. It uses the context from AppContextHolder because no
 * Activity is passed in.
 */
package com.jallenia.walke

import android.content.Intent
import app.dialog.AppContextHolder
import app.wxshare.ShareDialog
import cache.UserInfoCache
import com.day.walker.R
import com.jallenia.base.data.bean.ShareData
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.ralterix.android.tools.common.LibProjectListener

/**
 * The app's side of the tools pages, set as LibProjectListener.listener when App starts: the
 * withdraw screen, the gold a tools page paid, and sharing a picture to WeChat.
 */
object AppProjectListener : LibProjectListener.ProjectListener {

    override fun toWithDrawActivity() {
        val context = AppContextHolder.getContext()
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the held context is not an Activity.
        context.startActivity(Intent(context, WithDrawActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The cached user takes the new balance, so the Me and Earn tabs show it. */
    override fun updateUserGold(receivePoint: String, point: String, money: String) {
        val context = AppContextHolder.getContext()
        val user = UserInfoCache.getUserInfo(context)
        // point must be integer text and money decimal text, for example "1200" and "0.5"; other
        // text throws before saveUserInfo runs.
        user.point = point.toInt()
        user.money = money.toFloat()
        UserInfoCache.saveUserInfo(context, user)
    }

    /** Shares the picture's address to WeChat, as the Me tab shares the app. */
    override fun shareImage(url: String) {
        val shareData = ShareData()
        shareData.title = AppContextHolder.getContext().getString(R.string.app_name)
        // The picture's address itself is shared as a web page link, with the app name as its
        // title.
        shareData.url = url
        ShareDialog().shareWebpage(shareData)
    }
}
