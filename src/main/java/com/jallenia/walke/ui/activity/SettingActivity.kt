/*
 * Builds the settings screen: a line of AppConfig2 values, links to the privacy and service pages,
 * the profile screen, and logout and account cancellation for users who are logged in. Before
 * deciding what to show, initView restores UserInfoCache.userBean from the "user_info_bean_json"
 * preference when the cache is empty, then hides the profile, logout and cancel controls when the
 * user's valid flag is 0. Logout and cancellation both confirm through a QMUIDialog and then run
 * the same steps. An optional ExtraInfoLayout, when the layout has one, is filled by
 * ExtraInfoLoader, and taps on its items open ActivityDetailActivity.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.walke.ui.activity.ChooseLoginActivity as LoginActivity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dialog.AppConfig2
import com.ralterix.android.tools.common.clickDelay
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivitySettingBinding
import com.day.walker.R
import com.google.gson.Gson
import com.google.gson.internal.i_2
import com.google.gson.reflect.TypeToken
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.ExtraInfoLoader
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<BaseViewModel<*>, ActivitySettingBinding>() {

    private lateinit var backButton: ImageView
    private lateinit var personalLayout: View
    private lateinit var clearCacheLayout: View
    private lateinit var checkUpdateLayout: View
    private lateinit var logoutText: TextView
    private lateinit var cancelAccountText: TextView
    private lateinit var privacyLayout: View
    private lateinit var serviceLayout: View
    /**
     * Assigned as the last statement of initView; the dialog actions that use it run only after a
     * tap, so it is set by then.
     */
    lateinit var loginPresenter: LoginPresenter

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView() {
        val channelText = findViewById<TextView>(R.id.tv_channel)
        // Joins a literal V with the three values separated by single spaces; for example,
        // sessionTag a, adKey b and channel c give "Va b c".
        val channelInfo = StringBuilder()
            .append("V")
            .append(AppConfig2.sessionTag)
            .append(" ")
            .append(AppConfig2.adKey)
            .append(" ")
            .append(AppConfig2.channel)
            .toString()
        channelText.text = channelInfo
        backButton = findViewById(R.id.iv_back)
        personalLayout = findViewById(R.id.rl_personal)
        clearCacheLayout = findViewById(R.id.rl_clear_cache)
        checkUpdateLayout = findViewById(R.id.rl_check_update)
        val redDotImage = findViewById<ImageView>(R.id.iv_red)

        logoutText = findViewById(R.id.tv_login_out)
        cancelAccountText = findViewById(R.id.tv_zhuxiao)
        privacyLayout = findViewById(R.id.rl_yinsi)
        serviceLayout = findViewById(R.id.rl_fuwu)

        // Fills the in-memory cache only when it is null; a missing key or an empty stored string
        // leaves it null, and the visibility check below then falls back to a default UserBean.
        if(UserInfoCache.userBean==null){
            val userInfoBeanJson = getSharedPreferences("user_info_bean_json", MODE_PRIVATE).getString("user_info_bean_json", "")
            if(!userInfoBeanJson.isNullOrEmpty()){
                // Gson parses the stored JSON into UserBean through a TypeToken; malformed JSON
                // makes fromJson throw here, inside initView.
                val userBean = Gson().fromJson<UserBean>(
                    userInfoBeanJson,
                    object : TypeToken<UserBean>() {}.type
                )
                UserInfoCache.userBean = userBean
            }
        }

        // A null cache is replaced by a default-constructed UserBean, so that default valid value
        // decides visibility; 0 hides the three account controls and any other value shows them.
        if ((UserInfoCache.userBean ?: UserBean()).valid == 0){//游客模式
            cancelAccountText.visibility = View.GONE
            logoutText.visibility = View.GONE
            personalLayout.visibility = View.GONE
        }else{
            personalLayout.visibility = View.VISIBLE
            cancelAccountText.visibility = View.VISIBLE
            logoutText.visibility = View.VISIBLE
        }

        // The privacy row opens i_2.privacyPolicyUrl() and the service row opens
        // i_2.userAgreementUrl(); PhoneLoginActivity pairs its agreement links the same way.
        privacyLayout.clickDelay(2000L) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", i_2.privacyPolicyUrl())
            startActivity(intent)
        }
        serviceLayout.clickDelay(2000L) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", i_2.userAgreementUrl())
            startActivity(intent)
        }
        // Reachable only when valid is not 0, because the row is hidden otherwise.
        personalLayout.clickDelay(2000L) {
            val intent = Intent(this, PersonalActivity::class.java)
            startActivity(intent)
        }
        backButton.clickDelay(2000L) {
            finish()
        }
        clearCacheLayout.clickDelay(2000L) {
            Toast.makeText(this, "清除缓存成功", Toast.LENGTH_SHORT).show()
        }
        checkUpdateLayout.clickDelay(2000L) {
            Toast.makeText(this, "当前版本已是最新版本", Toast.LENGTH_SHORT).show()
        }

        // Logout clears the cached user and registers a new tourist account in its place, opens
        // LoginActivity and closes settings.
        logoutText.clickDelay(2000L) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("确定退出登录吗?").addAction("取消") { dialog, index ->
                dialog.dismiss()
            }.addAction("确定"){ dialog, index ->
                UserInfoCache.saveUserInfo(this, UserBean())
                // The callback is empty, so LoginActivity starts at once without waiting for the
                // presenter.
                loginPresenter.logout(this) {}
                dialog.dismiss()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }.show()
        }
        // Cancelling the account has the same effect as logout: the cached user becomes an empty
        // UserBean, a new tourist account replaces it and LoginActivity opens.
        cancelAccountText.clickDelay(2000L) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("注销账号").setMessage("确定注销吗?").addAction("取消") { dialog, index ->
                dialog.dismiss()
            }.addAction("确定"){ dialog, index ->
                UserInfoCache.saveUserInfo(this, UserBean())
                loginPresenter.logout(this) {}
                dialog.dismiss()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }.show()
        }

        // 获取你添加的 ExtraInfoLayout
        val layout = binding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        // findViewById gives null when the layout has no R.id.extraInfoLayout, and the extra
        // section is then skipped.
        if(layout !=null){
            val customExtraInfoView = ExtraInfoLoader(layout)

            // The load runs in lifecycleScope and so is cancelled with this activity; each tapped
            // item opens ActivityDetailActivity with its data.pk as projectKey and its data.name
            // as projectName.
            customExtraInfoView.load(lifecycleScope, AppConfig2.projectId, AppConfig2.appClient) { item ->
                val intent = Intent(this, ActivityDetailActivity::class.java)
                intent.putExtra("projectKey", item.data.pk)
                intent.putExtra("projectName", item.data.name)
                startActivity(intent)
            }
        }
    loginPresenter = LoginPresenter()
             }

    override fun initDataObserver() {

    }

    companion object {
        const val REQUEST_CODE = 0
    }


}
