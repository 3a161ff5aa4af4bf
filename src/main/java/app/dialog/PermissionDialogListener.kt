/*
 * Three behaviours are selected by kind, and the three Any fields change meaning with it. Kind 0
 * dismisses a dialog, tries to show an ad, and runs a callback. Kind 1 shows a top-anchored QR
 * tips dialog, stores it in a shared reference, and requests storage write permission, handing the
 * result to PermissionSaveCallback. Any other kind calls a callback with the stored element and
 * passes any resulting exception to the coroutine context's handler.
 */
package app.dialog

import permission.PermissionUtil
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.day.walker.R
import app.redpacket.PermissionSaveCallback
import g4.CallbackUtils
import app.util4.ScreenUtil
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

// 权限弹窗 (View) -> Unit
// 其他 kind: dialog=(Any?)->Unit 回调, activity=元素, context=CoroutineContext
internal class PermissionDialogListener(
    private val kind: Int,
    private val dialog: Any,
    private val activity: Any,
    private val context: Any,
) : (Any?) -> Unit {

    /**
     * Maps its arguments onto the kind 1 layout: dialog stays dialog, the reference goes into
     * activity, and the activity goes into context.
     */
    constructor(
        ref: Ref.ObjectRef<Dialog>,
        activity: FragmentActivity,
        dialog: Dialog
    ) : this(1, dialog, ref, activity)

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // 关闭弹窗, 再执行回调
                (dialog as Dialog).dismiss()
                DialogHelper.tryShowAd(activity as Activity)
                @Suppress("UNCHECKED_CAST")
                (context as () -> Unit).invoke()
            }
            1 -> {
                // 显示二维码提示弹窗, 再申请存储权限
                val ctx = context as FragmentActivity
                var qrTipsDialog = Dialog(ctx)
                val inflater = LayoutInflater.from(ctx)
                val contentView = inflater.inflate(R.layout.dialog_kf_qr_tips, null)
                qrTipsDialog.window?.setBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(ctx, R.color.transparent))
                )
                // A zero dim amount leaves the screen behind undimmed, and the transparent
                // background shows only the inflated layout.
                qrTipsDialog.window?.setDimAmount(0f)
                qrTipsDialog.setContentView(contentView)
                qrTipsDialog.show()

                // Window attributes are read, changed and assigned back after show(). The dialog
                // sits at the top and is the screen width minus 60 wide, so a width of 1080 gives
                // 1020.
                val layoutParams = qrTipsDialog.window?.attributes
                layoutParams?.gravity = Gravity.TOP
                layoutParams?.width = ScreenUtil.getScreenWidth() - 60
                qrTipsDialog.window?.attributes = layoutParams

                @Suppress("UNCHECKED_CAST")
                val ref = activity as Ref.ObjectRef<Dialog?>
                // PermissionSaveCallback receives this same reference, so it can reach the tips
                // dialog when the permission result arrives.
                ref.element = qrTipsDialog
                PermissionUtil.with(ctx)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(
                        PermissionSaveCallback(
                            ref,
                            ctx,
                            dialog as Dialog
                        )::onResult
                    )
            }
            else -> {
                // 回调出错时交给协程上下文的异常处理
                @Suppress("UNCHECKED_CAST")
                val exception = CallbackUtils.callCatching(
                    dialog as (Any?) -> Unit,
                    activity,
                    null
                ) ?: return
                // A null from callCatching returns early, so only a non-null exception reaches
                // this handler.
                handleCoroutineException(context as CoroutineContext, exception)
            }
        }
    }
}
