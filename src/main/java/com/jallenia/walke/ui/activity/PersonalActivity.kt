/*
 * Shows the current user's profile from UserInfoCache and offers phone binding, WeChat binding and
 * logout. initView looks up the views and registers the row listeners, then refreshUserInfo fills
 * the avatar, nickname, invite code and the two binding labels and registers the logout listener.
 * onResume repeats that fill, so the screen follows the cache each time it comes back to the
 * foreground. Tapping a bound row does nothing; an unbound row hands off to PhoneLoginActivity or
 * a ShareDialog auth request and closes this screen.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.walke.ui.activity.ChooseLoginActivity as LoginActivity
import app.wxshare.ShareDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralterix.android.tools.common.clickDelay
import cache.UserInfoCache
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.walke.databinding.ActivityPersonalBinding
import com.jallenia.walke.view.weight.CircleImageView
import com.day.walker.R
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * 个人信息
 */
class PersonalActivity : BaseActivity<BaseViewModel<*>, ActivityPersonalBinding>() {

    private lateinit var backButton: ImageView
    private lateinit var headImage: CircleImageView
    private lateinit var nameText: TextView
    private lateinit var inviteCodeText: TextView
    private lateinit var phoneLayout: View
    private lateinit var phoneStatusText: TextView
    private lateinit var wechatLayout: View
    private lateinit var wechatStatusText: TextView
    private lateinit var logoutText: TextView
    /**
     * Created at the end of initView; only the logout confirm action reads it, and that can only
     * run after a tap, when it is already set.
     */
    lateinit var loginPresenter: LoginPresenter

    override fun getLayoutId(): Int = R.layout.activity_personal

    override fun initView() {
        backButton = findViewById(R.id.iv_back)
        headImage = findViewById(R.id.civ_head)
        nameText = findViewById(R.id.tv_name)
        inviteCodeText = findViewById(R.id.tv_code)
        phoneLayout = findViewById(R.id.rl_phone)
        phoneStatusText = findViewById(R.id.tv_phone_status)
        wechatLayout = findViewById(R.id.rl_wechat)
        wechatStatusText = findViewById(R.id.tv_wechat_status)

        logoutText = findViewById(R.id.tv_login_out)
        // Called here as well as from onResume; the view fields above must be assigned first
        // because refreshUserInfo writes straight into them.
        refreshUserInfo()
        backButton.clickDelay(2000L) {
            finish()
        }
        phoneLayout.clickDelay(2000L) {
            // A bindMobile of 1 means bound; any other value opens PhoneLoginActivity with from=2,
            // which that activity stores as its fromType.
            if(UserInfoCache.getUserInfo(this).bindMobile != 1){
                val intent = Intent(this,PhoneLoginActivity::class.java)
                intent.putExtra("from",2)
                startActivity(intent)
                finish()
            }
        }
        wechatLayout.clickDelay(2000L) {
            // Same rule as the phone row, using bindWechat; "person" is passed unchanged to
            // sendAuthRequest, and this screen closes right after the request is sent.
            if(UserInfoCache.getUserInfo(this).bindWechat != 1){
                ShareDialog().sendAuthRequest("person")
                finish()
            }
        }
        loginPresenter = LoginPresenter()
    }



    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    fun refreshUserInfo(){
        ImmersionBar.with(this).titleBarMarginTop(R.id.rl_top).init()

        // An empty or null headimgurl falls back to the bundled default avatar; the Glide load is
        // skipped once the activity is destroyed, since Glide.with rejects a destroyed activity.
        if (TextUtils.isEmpty(UserInfoCache.getUserInfo(this).headimgurl)) {
            headImage.setImageResource(R.drawable.icon_my_default_head)
        } else if (!this.isDestroyed) {
            Glide.with(this).load(UserInfoCache.getUserInfo(this).headimgurl).into(headImage)
        }
        nameText.text = UserInfoCache.getUserInfo(this).nickname
        inviteCodeText.text = UserInfoCache.getUserInfo(this).inviteCode
        if(UserInfoCache.getUserInfo(this).bindMobile == 1){
            phoneStatusText.text = "已绑定"
            // Passing four nulls strips the label's compound drawables so a bound row shows only
            // text; the else branch leaves them as they are.
            phoneStatusText.setCompoundDrawables(null,null,null,null)
        }else{
            phoneStatusText.text = "去绑定"
        }
        if(UserInfoCache.getUserInfo(this).bindWechat == 1){
            wechatStatusText.text = "已绑定"
            wechatStatusText.setCompoundDrawables(null,null,null,null)
        }else{
            wechatStatusText.text = "去绑定"
        }
        // Registered inside refreshUserInfo, so each resume replaces the earlier listener with an
        // equivalent one.
        logoutText.clickDelay(2000L) {
         // Confirming overwrites the cached user with an empty UserBean and registers a new
         // tourist account in its place, then opens LoginActivity and closes this screen.
         QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("确定退出登录吗?").addAction("取消") { dialog, index ->
             dialog.dismiss()
         }.addAction("确定"){ dialog, index ->
             UserInfoCache.saveUserInfo(this, UserBean())
             // The callback is empty, so LoginActivity (an alias for ChooseLoginActivity) starts
             // without waiting for logout to complete.
             loginPresenter.logout(this) {}
             dialog.dismiss()
             startActivity(Intent(this, LoginActivity::class.java))
             finish()
         }.show()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
