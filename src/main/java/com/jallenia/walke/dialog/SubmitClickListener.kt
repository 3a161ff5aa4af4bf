/*
 * Validates the certification form on click and sends it. Fields are checked in the order mobile,
 * name, ID card, then agreement tick, and each failure shows a toast and stops. A non-empty
 * withdrawIdText sends an edit of that record. Otherwise the amount and withdrawal mode from the
 * dialog's suppliers are required and a new withdrawal is sent. Requests run on the IO dispatcher
 * in scopes not tied to the dialog's lifecycle, and their callbacks receive the dialog, share tag
 * and error view.
 */
package com.jallenia.walke.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2
import app.withdraw.withdrawEdit
import app.withdraw.withdrawOne

class SubmitClickListener(
    private val mobileEdit: EditText,
    private val realNameEdit: EditText,
    private val cardEdit: EditText,
    private val dialog: CertificationDialog,
    private val selectorView: ImageView,
    private val errorView: TextView
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val mobile = mobileEdit.editableText.toString()
        val realName = realNameEdit.editableText.toString()
        val idCard = cardEdit.editableText.toString()
        // Amount and tag are read up front, though the amount is only checked and used on the
        // new-withdrawal path.
        val fen = dialog.amountSupplier?.invoke()
        val shareTag = dialog.tagSupplier?.invoke()


        // When both mobile and name are empty, the generic message is shown whatever the ID card
        // holds. For example, a filled ID only gives the generic message, while a filled name only
        // gives the mobile message.
        if ((TextUtils.isEmpty(mobile) && TextUtils.isEmpty(realName) && TextUtils.isEmpty(idCard))
            || (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(realName))) {
            ToastUtils2.showToast("请正确输入有效信息")
            return
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils2.showToast("请正确输入手机号")
            return
        }

        if (TextUtils.isEmpty(realName)) {
            ToastUtils2.showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils2.showToast("请正确输入身份证")
            return
        }
        // The agreement tick is the selector's selected state.
        if (!selectorView.isSelected) {
            ToastUtils2.showToast("请勾选《灵活就业合作伙伴协议》")
            return
        }

        // The edit path needs neither amount nor mode.
        if (!TextUtils.isEmpty(dialog.withdrawIdText)) {
            val wid = dialog.withdrawIdText
            // The edit request runs on the IO dispatcher and keeps running after the dialog is
            // dismissed.
            val callback = CertificationSubmitCallback(dialog, shareTag, errorView)
            // 提交更新请求
            CoroutineScope(Dispatchers.IO).launch { withdrawEdit(mobile, realName, idCard, wid, callback) }
        } else {
            // isEmpty is true for both null and "", so the fen!! below is always non-null.
            if (TextUtils.isEmpty(fen)) {
                ToastUtils2.showToast("获取选中金额失败")
                return
            }

            val withdrawMode = dialog.withdrawModeSupplier?.invoke()

            // -1 counts as a missing mode, the same as null.
            if (withdrawMode == null || withdrawMode == -1) {
                ToastUtils2.showToast("获取提现模式失败")
                return
            }
            val drawMode =  withdrawMode!!

            val callback = CertificationSubmitCallbackV2(dialog, shareTag, errorView)
            // Runs the new-withdrawal request on the IO dispatcher with the amount, mode and V2
            // callback.
            CoroutineScope(Dispatchers.IO).launch { withdrawOne(mobile, realName, idCard, fen!!, drawMode, callback) }
        }
    }
}
