/*
 * Builds and shows a full-screen picker dialog that lists strings in a wheel view. It inflates a
 * layout, fills and styles the wheel, and wires the cancel and confirm views. Confirm passes the
 * selected string to onConfirm and then dismisses the dialog. The window is resized by
 * DialogShowListener in mode 0, which calls back into onShowFullScreen after show().
 */
package com.ralterix.android.tools.loan.utils

import adapter.StringWheelAdapter
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.loan.R
import com.wx.wheelview.widget.WheelView

object DialogUtils {

    /**
     * Stretches the dialog window to fill the screen; a null window leaves the size as it is.
     */
    internal fun onShowFullScreen(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 贷款类型选择弹窗
     *
     * @param activity Activity上下文
     * @param list 贷款物品列表
     * @param title 弹窗标题
     * @param dialogViewId 自定义弹窗布局资源ID，默认为dialog_loan_type
     * @param titleTextColor 标题文字颜色
     * @param numberTextColor 数字文字颜色
     * @param titleTextSize 标题文字大小
     * @param numberTextSize 数字文字大小
     * @param holoSkin 是否使用Holo皮肤
     * @param skinColor Holo皮肤颜色
     */
    fun showLoanTypeDialog(
        activity: Activity,
        list: List<String>,
        title: String,
        dialogViewId : Int? = null,
        @ColorInt titleTextColor: Int = "#99BEC4D1".toColor(),
        @ColorInt numberTextColor: Int = "#99FF4735".toColor(),
        titleTextSize: Int = 13,
        numberTextSize: Int = 14,
        holoSkin: Boolean = true,
        @ColorInt skinColor: Int = "#F0F0F0".toColor(),
        onConfirm: (String) -> Unit = {}
    ) {
        // 如果没有传入自定义布局ID或传入的ID为0，则使用默认布局
        val layoutId = if (dialogViewId == null || dialogViewId == 0) {
            // For example, a dialogViewId of 0 or null picks this layout, and any other id is
            // inflated as given.
            R.layout.dialog_loan_type
        } else {
            dialogViewId
        }
        val mDialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val titleText = view.findViewById<TextView>(R.id.must_dialog_title_tv)
        val price = view.findViewById<WheelView<String>>(R.id.must_wheel_view)
        
        // 安全地获取取消和确认按钮，避免使用!!操作符
        val cancel = view.findViewById<View>(R.id.must_dialog_cancle_any)
        // A custom layout may lack any of these ids, so a lookup can be null; every later use is
        // null-safe, and that part is then skipped.
        val confirm = view.findViewById<View>(R.id.must_dialog_confirm_any)
        
        // 只有在wheel view存在时才设置其属性
        if (price != null) {
            price.setWheelAdapter(StringWheelAdapter(activity))
            price.setWheelData(list)
            // The size and color parameters are copied into this style object, and the skin color
            // only when holoSkin is true.
            val style = WheelView.i_2()
            style.d = titleTextSize
            style.e = numberTextSize
            style.b = titleTextColor
            style.c = numberTextColor
            if (holoSkin) {
                price.setSkin(WheelView.h.Holo)
                style.a = skinColor
            }
            price.setStyle(style)
        }
        
        titleText?.text = title
        cancel?.clickDelay { mDialog.dismiss() }
        // The index comes from the wheel, or is 0 when the layout has no wheel view; the callback
        // runs before the dialog closes.
        confirm?.clickDelay {
            // 安全地获取当前选中的文本项
            onConfirm.invoke(list[price?.currentPosition ?: 0])
            mDialog.dismiss()
        }
        mDialog.setContentView(view)

        // This is set before show() so that the sizing runs for this showing; outside taps do not
        // cancel the dialog.
        mDialog.setOnShowListener(DialogShowListener(mDialog,0))
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()
    }
}
