/*
 * Login choice screen: the rl_phone_login and rl_wechat_login entries and a close button are
 * throttled by ClickUtils.clickDelay, and an agreement line carries two tappable links to the user
 * agreement and privacy policy. initView stores the policy version from UserInfoCache; onResume
 * reads it again and finishes the screen when it has changed.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.dialog.ClickUtils
import app.handlers.ActivityClickListener
import app.handlers.ChooseClickLambda
import app.handlers.ClickLambda
import app.handlers.NavigationClickHandler

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityChooseLoginBinding
import com.day.walker.R
import com.google.gson.internal.i_2

import cache.UserInfoCache

class ChooseLoginActivity : BaseActivity<BaseViewModel<*>, ActivityChooseLoginBinding>() {
    private lateinit var wechatLoginLayout: RelativeLayout
    private lateinit var phoneLoginLayout: RelativeLayout
    private lateinit var closeButton: ImageView
    /**
     * Snapshot of the stored policy version taken in initView and compared in onResume.
     */
    var policyVersion = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_login
    }
    override fun initDataObserver() {

    }
    override fun initView() {
        phoneLoginLayout = findViewById(R.id.rl_phone_login)
        closeButton = findViewById(R.id.iv_close)
        wechatLoginLayout = findViewById(R.id.rl_wechat_login)
        ClickUtils.clickDelay(phoneLoginLayout, 2000, NavigationClickHandler(0, this))
        ClickUtils.clickDelay(wechatLoginLayout, 2000, ChooseClickLambda)
        ClickUtils.clickDelay(closeButton, 2000, ClickLambda(this, 0))
        requireBinding().apply {
            agreementImage.setOnClickListener(ActivityClickListener(this@ChooseLoginActivity, 0))
            policyVersion = UserInfoCache.getPolicyVersion(this@ChooseLoginActivity)
            val spannableString =
                SpannableString("我已阅读并同意《用户协议》和《隐私协议》")

            val userAgreementSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                    intent.putExtra("url", i_2.userAgreementUrl())
                    startActivity(intent)
                }

                // Removes the default underline and colors the link with ffe0594.
                override fun updateDrawState(ds: TextPaint) {
                    val color = resources.getColor(R.color.ffe0594)
                    ds.isUnderlineText = false
                    ds.setColor(color)
                }
            }


            val privacyAgreementSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                    intent.putExtra("url", i_2.privacyPolicyUrl())
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    // this@ChooseLoginActivity is never null, so let always runs and the result
                    // matches the first span.
                    this@ChooseLoginActivity?.let {
                        ds.setColor(it.resources.getColor(R.color.ffe0594))
                    }
                }
            }

            // Offsets count characters of the text: 7 to 13 covers 《用户协议》 at indices 7–12, and 14
            // to 20 covers 《隐私协议》 at 14–19; changing the text means recounting them.
            spannableString.setSpan(
                userAgreementSpan,
                7,
                13,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            ) // 包括"《"和"》"
            spannableString.setSpan(
                privacyAgreementSpan,
                14,
                20,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            ) // 包括"《"和"》"

            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it onClick
            // never fires.
            xieyiText.setMovementMethod(LinkMovementMethod.getInstance())
            xieyiText.setText(spannableString)
            // The whole agreement row is hidden, so the spans are set up but not shown.
            xieyiLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes when the stored version differs from the one read in initView, for example
        // after it changed while this screen was in the background.
        if(policyVersion != UserInfoCache.getPolicyVersion(this)){
            finish()
        }
    }

}
