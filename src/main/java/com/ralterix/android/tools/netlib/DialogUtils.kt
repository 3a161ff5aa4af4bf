/*
 * Builds and shows three dialogs: a confirm/cancel prompt that runs a callback on confirm, a
 * top-anchored tip whose text embeds the app name, and a result dialog whose title, colour and
 * texts come from a latency bucket. The two dialogs that use the NewADDialogStyle theme accept an
 * optional layout id. They fall back to a bundled layout when it is null or 0, and look up fixed
 * view ids that may be absent. After they are shown, setFullSizeOnShow stretches their window.
 * Each method creates, configures and shows its dialog in one call, and only the tip dialog is
 * returned to the caller.
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.ralterix.android.tools.common.clickDelay
import app.util4.ScreenUtil

object DialogUtils {
    /**
     * @describe: 询问 播放激励视频 弹窗
     **/
    fun showAskPlayRewardVideoDialog(
        context: Context,
        @LayoutRes resLayoutViewId: Int? = null,
        onConfirm: () -> Unit
    ) {
        // Null and 0 both mean no custom layout, and any other id is inflated as given, so it must
        // be a valid layout resource.
        val layoutViewId = when (resLayoutViewId) {
            null, 0 -> R.layout.dialog_ask_play_reward_video
            else -> resLayoutViewId
        }

        val dialog = Dialog(context, com.ralterix.android.tools.base.R.style.NewADDialogStyle)
        val contentView: View = LayoutInflater.from(context).inflate(layoutViewId, null)

        // Custom layouts may omit these ids, because the nullable lookups leave a missing button
        // unwired instead of failing.
        val tvConfirm: View? = contentView.findViewById(R.id.must_dialog_confirm_any)
        val tvCancel: View? = contentView.findViewById(R.id.must_dialog_cancle_any)
        tvCancel?.clickDelay {
            dialog.dismiss()
        }
        tvConfirm?.clickDelay {
            // The callback runs before dismiss, so it executes while the dialog is still on
            // screen.
            onConfirm.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(contentView)
        // Sizing is done in the show listener so that it applies only after show() has created the
        // window.
        dialog.setOnShowListener { di ->
            setFullSizeOnShow(dialog, di)
        }
        // Only outside taps are blocked, and the back key can still cancel because setCancelable
        // keeps its default.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * @describe: 显示时让对话框窗口铺满
     **/
    fun setFullSizeOnShow(dialog: Dialog, di: DialogInterface) {
        // -1 is MATCH_PARENT, so both width and height fill the space the window may use, and a
        // dialog with no window is left unchanged.
        dialog.window?.setLayout(-1, -1)
    }

    /**
     * 显示位置提示对话框
     *
     * 该函数用于在Activity中显示一个自定义的位置提示对话框
     * 它配置了对话框的样式、内容和动画效果，并返回创建的对话框实例
     *
     * @param context 上下文活动对象，用于获取资源和显示对话框
     * @return 创建的对话框实例
     */
    fun showLocationTipsDialog(context: Activity): Dialog {
        // Uses the default dialog theme, unlike the other two methods, and takes an Activity for
        // its layoutInflater.
        val dialog = Dialog(context)
        val contentView: View = context.layoutInflater.inflate(R.layout.dialog_location_tips, null)
        val tvDescription: TextView = contentView.findViewById(R.id.tv_permission_description)
        // The string resource is a format pattern whose placeholder receives the app name.
        tvDescription.text = String.format(
            context.getString(R.string.string_dialog_location), context.getString(R.string.app_name)
        )

        // 设置对话框背景为透明
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        // 关闭对话框背景昏暗效果
        dialog.window?.setDimAmount(0F)

        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        // 配置对话框的位置和大小
        val window = dialog.window
        // The attributes are changed after show() and then pushed back by assigning
        // window.attributes, and editing the object alone would not update the window.
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.TOP
        // The width is 60 less than ScreenUtil.getScreenWidth(), so a value of 1080 gives 1020,
        // while the height keeps its existing value.
        layoutParams?.width = ScreenUtil.getScreenWidth() - 60
        layoutParams?.windowAnimations = com.ralterix.android.tools.base.R.style.MyDialogAnimationCenter
        window?.attributes = layoutParams

        // Returned so the caller can dismiss it later, and an outside tap or the back key also
        // cancels it.
        return dialog
    }

    /**
     * 显示网速测试的描述对话框
     *
     * 该函数根据平均结果显示不同的描述
     * 对话框的内容和颜色会根据不同的结果进行调整
     *
     * @param context 上下文，用于创建对话框
     * @param resLayoutViewId 对话框布局的ID，如果为null或0，则使用默认布局
     * @param avgResult 网络测试的平均结果，用于确定具体显示的描述和颜色
     * @param config 移除障碍配置，包含对话框中使用的颜色和字符串资源
     */
    @SuppressLint("SetTextI18n")
    fun showTestSpeedDescDialog(
        context: Context,
        @LayoutRes resLayoutViewId: Int? = null,
        avgResult: Long,
        config: RemoveObstaclesConfig
    ) {
        val layoutViewId = when (resLayoutViewId) {
            null, 0 -> R.layout.dialog_test_speed_desc
            else -> resLayoutViewId
        }

        val dialog = Dialog(context, com.ralterix.android.tools.base.R.style.NewADDialogStyle)
        val contentView: View = LayoutInflater.from(context).inflate(layoutViewId, null)

        val tvMustDialogTitle: TextView? = contentView.findViewById(R.id.must_dialog_title_tv)
        val tvMustDialogClose: View? = contentView.findViewById(R.id.must_dialog_close_any)

        val tvMustDialogContent1: TextView? = contentView.findViewById(R.id.must_dialog_content1_tv)
        val tvMustDialogContent2: TextView? = contentView.findViewById(R.id.must_dialog_content2_tv)

        // The buckets are contiguous for whole numbers: anything up to 30, including 0 or
        // negatives, takes the first branch, and 501 or more falls to else. For example, 120 fails
        // the first three tests and matches 101..200, so the title gets descLevel4 in
        // colorLevelNew4, content1 fills dialogString1 with "101~200ms", and content2 shows
        // dialogString5.
        when {
            avgResult <= 30 -> { // 0 - 30
                tvMustDialogTitle?.setTextColor(config.colorLevelNew1)
                tvMustDialogTitle?.text = config.descLevel1
                // dialogString1 is a shared pattern filled with the bucket's range label, while
                // content2 uses dialogString2 to dialogString7, one number ahead of the level.
                tvMustDialogContent1?.text = String.format(config.dialogString1, "0~30ms")
                tvMustDialogContent2?.text = config.dialogString2
            }

            31 <= avgResult && avgResult < 51 -> { // 31 - 50
                tvMustDialogTitle?.setTextColor(config.colorLevelNew2)
                tvMustDialogTitle?.text = config.descLevel2
                tvMustDialogContent1?.text = String.format(config.dialogString1, "31~50ms")
                tvMustDialogContent2?.text = config.dialogString3
            }

            51 <= avgResult && avgResult < 101 -> { // 51 - 100
                tvMustDialogTitle?.setTextColor(config.colorLevelNew3)
                tvMustDialogTitle?.text = config.descLevel3
                tvMustDialogContent1?.text = String.format(config.dialogString1, "51~100ms")
                tvMustDialogContent2?.text = config.dialogString4
            }

            101 <= avgResult && avgResult < 201 -> { // 101 - 200
                tvMustDialogTitle?.setTextColor(config.colorLevelNew4)
                tvMustDialogTitle?.text = config.descLevel4
                tvMustDialogContent1?.text = String.format(config.dialogString1, "101~200ms")
                tvMustDialogContent2?.text = config.dialogString5
            }

            201 <= avgResult && avgResult < 501 -> { // 201 - 500
                tvMustDialogTitle?.setTextColor(config.colorLevelNew5)
                tvMustDialogTitle?.text = config.descLevel5
                tvMustDialogContent1?.text = String.format(config.dialogString1, "201~500ms")
                tvMustDialogContent2?.text = config.dialogString6
            }

            else -> {
                tvMustDialogTitle?.setTextColor(config.colorLevelNew6)
                tvMustDialogTitle?.text = config.descLevel6
                tvMustDialogContent1?.text = String.format(config.dialogString1, ">500ms")
                tvMustDialogContent2?.text = config.dialogString7
            }
        }

        // Only the close view dismisses the dialog here, because outside taps are disabled below,
        // though the back key still cancels.
        tvMustDialogClose?.clickDelay { dialog.dismiss() }

        dialog.setContentView(contentView)
        dialog.setOnShowListener { di ->
            setFullSizeOnShow(dialog, di)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }

}
