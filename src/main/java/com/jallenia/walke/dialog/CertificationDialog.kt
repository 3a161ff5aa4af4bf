/*
 * Certification dialog that binds one of two layouts, chosen by the id given at construction. For
 * the form layout it decides whether the agreement starts ticked and builds the clickable
 * agreement tip. It fills the fields from a failed withdrawal log and wires close, selector and
 * throttled submit, with submit going to SubmitClickListener. The supplier lambdas and callbacks
 * are set by the caller before showing, and the suppliers are read lazily at bind time and again
 * on submit. withdrawIdText links binding to submit, because a filled id makes submit edit that
 * record instead of starting a new withdrawal.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.data.bean.WithdrawLogBean
import com.day.walker.R
import com.google.android.material.datepicker.d
import com.ralterix.android.tools.widget.emoticons.ActionClickListener
import com.ralterix.android.tools.common.clickDelay as clickWithLimit
import withdraw.SelectorClickListener

class CertificationDialog : QQClearDialog {
    /**
     * Only the two-argument constructor sets this. When it is null, onBindView returns at once and
     * no layout is bound.
     */
    var hostActivity: AppCompatActivity? = null
    /**
     * Selects which binding branch runs. The -1 from the no-argument constructor matches neither
     * layout.
     */
    private val layoutId: Int
    /**
     * Each supplier is invoked only when needed. A null supplier behaves like one returning null.
     */
    var withdrawLogSupplier: (() -> WithdrawLogBean?)? = null
    var withdrawModeSupplier: (() -> Int?)? = null
    var amountSupplier: (() -> String?)? = null
    var tagSupplier: (() -> String?)? = null
    var successCallback: (() -> Unit)? = null
    /**
     * Empty means submit creates a new withdrawal. A non-empty record id makes submit send an edit
     * of that record.
     */
    var withdrawIdText = ""

    constructor() : super() {
        layoutId = -1
    }

    constructor(mActivity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        hostActivity = mActivity
        this.layoutId = layoutId
    }

    override fun onBindView(viewLayout: View) {
        if (hostActivity == null) return
        if(layoutId == R.layout.dialog_certification_layout){
            val tvTitle = viewLayout.findViewById<TextView>(R.id.tv_certification_title)
            val ivClose = viewLayout.findViewById<View>(R.id.but_certification_close)
            val tvError = viewLayout.findViewById<TextView>(R.id.tv_certification_error)
            val tvTips = viewLayout.findViewById<TextView>(R.id.tv_tips)
            val ivSelector = viewLayout.findViewById<ImageView>(R.id.iv_selector)
            val llCheck = viewLayout.findViewById<View>(R.id.ll_check)
            val etName = viewLayout.findViewById<EditText>(R.id.edit_certification_name)
            val etMobile = viewLayout.findViewById<EditText>(R.id.edit_certification_mobile)
            val etCard = viewLayout.findViewById<EditText>(R.id.edit_certification_card)
            val butSubmit = viewLayout.findViewById<View>(R.id.but_submit_certification)

            // Mode 4 makes the check row visible and leaves the selector unticked, so submit is
            // refused until the user ticks it. Any other mode, including null, pre-ticks the
            // agreement.
            if (withdrawModeSupplier?.invoke() == 4) {
                llCheck.visibility = View.VISIBLE
            } else {
                ivSelector.isSelected = true
            }

            val tipsText = com.google.gson.internal.d.buildStyledText {
                com.google.gson.internal.d.appendStyledPart(it, "请先阅读并同意", GrayTextSpanStyler)
                com.google.gson.internal.d.appendStyledPart(it, "《灵活就业合作伙伴协议》", SpanStyleInitializer(this@CertificationDialog))
            }
            tvTips.text = tipsText
            // LinkMovementMethod lets clickable spans in the tip react to taps, and the
            // transparent highlight colour hides the tap highlight.
            tvTips.highlightColor = Color.TRANSPARENT
            tvTips.movementMethod = LinkMovementMethod.getInstance()

            val certificationLog = withdrawLogSupplier?.invoke()
            // Only a log with both statuses equal to 2 is treated as a failed attempt to correct.
            // applyFailReason wins over failReason, so when both are set, applyFailReason is
            // shown.
            if (certificationLog != null && certificationLog.withdrawStatus == 2 && certificationLog.retryStatus == 2) {
                val erroeMsg = when {
                    !TextUtils.isEmpty(certificationLog.applyFailReason) -> certificationLog.applyFailReason
                    !TextUtils.isEmpty(certificationLog.failReason) -> certificationLog.failReason
                    else -> ""
                }

                // When neither reason has text, nothing is filled in and withdrawIdText stays
                // empty, so submit makes a new request.
                if (!TextUtils.isEmpty(erroeMsg)) {
                    tvTitle.text = "认证失败"
                    tvError.visibility = View.VISIBLE
                    tvError.text = erroeMsg
                    if (!TextUtils.isEmpty(certificationLog.realName)) {
                        // Values are appended to whatever the field already holds rather than
                        // replacing it.
                        etName.editableText.append(certificationLog.realName)
                    }
                    if (!TextUtils.isEmpty(certificationLog.mobile)) {
                        etMobile.editableText.append(certificationLog.mobile)
                    }
                    if (!TextUtils.isEmpty(certificationLog.idCardNo)) {
                        etCard.editableText.append(certificationLog.idCardNo)
                    }
                    // Any id of 0 or above is kept, so an id of 0 still switches submit to the
                    // edit path.
                    if (certificationLog.id > -1) {
                        withdrawIdText = certificationLog.id.toString()
                    }
                }
            }

            ivSelector.let { selector ->
                val n = SelectorClickListener()
                selector.setOnClickListener(n)
            }
            ivClose.setOnClickListener(ActionClickListener(2, this))

            // Submit goes through clickWithLimit with 2000 ms. The listener receives the three
            // fields, this dialog, the selector (whose selection is the agreement tick) and the
            // error view.
            butSubmit!!.clickWithLimit(2000L, SubmitClickListener(etMobile,etName,etCard,this,ivSelector,tvError))
        }else if(layoutId==R.layout.dialog_certification_success_layout){
            viewLayout.findViewById<View>(R.id.but_certification_close).setOnClickListener(ActionClickListener(1,this))
            viewLayout.findViewById<View>(R.id.but_submit_certification).setOnClickListener(
                d(this, 5))
        }



    }
}
