/*
 * Lets the user enter a phone number and verification code either to log in or, when started with
 * extra from=1, to bind the number. The code button and the login button both require the trimmed
 * number to be non-empty and exactly 11 characters before calling PhoneLoginActivityPresenter. A
 * code request that reaches its callback starts a 60-second on-screen countdown in startCountdown.
 * A login or bind that reaches its callback saves the returned user to UserInfoCache and closes
 * the screen. initView also builds agreement text with two clickable spans that open
 * WebViewActivity.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.ralterix.android.tools.common.clickDelay
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.PhoneLoginActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityPhoneLoginBinding
import com.day.walker.R
import com.google.gson.internal.i_2

/**
 * 手机号码登录
 */
class PhoneLoginActivity : BaseActivity<BaseViewModel<*>, ActivityPhoneLoginBinding>() {
    private lateinit var backButton: ImageView
    lateinit var phoneEdit: EditText
    lateinit var codeEdit: EditText
    private lateinit var getCodeText: TextView
    private lateinit var loginLayout: RelativeLayout
    var lastTime: Long = 0
    /**
     * Also serves as the countdown state: 60 means idle and a new code may be requested, and any
     * lower value means a countdown is running.
     */
    var countdown = 60
    lateinit var presenter: PhoneLoginActivityPresenter
    /**
     * Read from the "from" extra; 1 switches the title and the login action to phone binding, and
     * every other value, default 0, keeps the login flow.
     */
    private var fromType: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun initView() {
        backButton = findViewById(R.id.iv_back)
        phoneEdit = findViewById(R.id.et_phone)
        codeEdit = findViewById(R.id.et_code)
        getCodeText = findViewById(R.id.tv_get_code)
        loginLayout = findViewById(R.id.rl_login)
        val titleText = findViewById<TextView>(R.id.tv_title)
        if(intent.hasExtra("from")){
            fromType = intent.getIntExtra("from",0)
        }
        if(fromType==1){
            titleText.setText("绑定手机号")
        }
        backButton.clickDelay(2000L) {
            finish()
        }

        getCodeText.clickDelay(2000L) {
            val phoneStr = phoneEdit.text.toString().trim()
            if(TextUtils.isEmpty(phoneStr)){
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }
            if(phoneStr.length!=11){
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }

            // Taps during a running countdown are silently ignored; the countdown starts only from
            // the callback given to getRegisterMobileCode, so if that callback never runs,
            // countdown stays at 60 and a retry is allowed.
            if(countdown == 60){
                presenter.getRegisterMobileCode(phoneStr){
                    startCountdown()
                 }

            }

        }

        loginLayout.clickDelay(2000L) {
            val phoneStr = phoneEdit.text.toString().trim()
            val code = codeEdit.text.toString().trim()
            if(TextUtils.isEmpty(phoneStr)){
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }
            if(phoneStr.length!= 11){
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }
            if(code.isEmpty()){
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }
            if(fromType==1){
                presenter.bindPhone(phoneStr,code){
                    UserInfoCache.saveUserInfo(this, it)
                    finish()
                }
            }else{
                presenter.phoneLogin(phoneStr,code){
                    UserInfoCache.saveUserInfo(this, it)
                    finish()
                }
            }



        }
        // The agreement row is hidden at the end of initView and becomes visible only through this
        // tap; nothing here hides it again.
        binding.ivAgreement.setOnClickListener {
            binding.rlXieyi.visibility = View.VISIBLE
        }

        // Assigned after the listeners above; they read presenter only on a tap, after initView
        // has returned.
        presenter = PhoneLoginActivityPresenter()


        val spanStr = SpannableString("我已阅读并同意《用户协议》和《隐私协议》")
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                // The user agreement opens i_2.userAgreementUrl() and the privacy agreement opens
                // i_2.privacyPolicyUrl(), the same pairing SettingActivity uses.
                intent.putExtra("url", i_2.userAgreementUrl())
                this@PhoneLoginActivity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.ffe0594)
            }
        }

        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", i_2.privacyPolicyUrl())
                this@PhoneLoginActivity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.ffe0594)
            }
        }

        // Offsets index the 20-character string: 《 at 7 through 》 at 12 makes 《用户协议》 the range
        // [7,13), and 《 at 14 through 》 at 19 makes 《隐私协议》 the range [14,20). Any change to the
        // text must move these numbers.
        spanStr.setSpan(span1, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(span2, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        binding.tvXieyi.text = spanStr
        binding.rlXieyi.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        // Each call shows the current value and schedules the next call one second later. Starting
        // at 60, it shows 60S, 59S … 1S over 60 seconds; the 61st call finds 0, restores the label
        // and resets to 60, which allows code requests again.
        if (countdown == 0) {
            getCodeText.text = "获取"
            countdown = 60
        } else {
            getCodeText.text =  "$countdown" + "S"
            countdown--
            getCodeText.postDelayed({
                startCountdown()
            }, 1000L)
        }

    }

    override fun initDataObserver() {

    }

    companion object {
        const val REQUEST_CODE = 0
    }


}
