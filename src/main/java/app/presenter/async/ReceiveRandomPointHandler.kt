package app.presenter.async

import androidx.fragment.app.FragmentActivity
import app.dialog.SoundPlayer
import toast.ToastUtils2
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

class ReceiveRandomPointHandler(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val onSuccess: () -> Unit
): suspend (Result<BarrierBean>) -> Unit {
    override suspend fun invoke(result: Result<BarrierBean>) {
        // Success and Failure are checked separately; any other result does nothing.
        if (result is Result.Success
        ) {
            // 播放成功的提示
            SoundPlayer.play()
            // The double-point secret must be non-null whenever an activity is present, or the !!
            // below throws.
            val doublePointSecret = result.data.doublePointSecret
            val isDouble = result.data.accessDoublePoint == 1
            val receivePoint = result.data.receivePoint
            val point = result.data.point
            val receiveMoney = result.data.money
            // Without an activity no dialog is shown, onSuccess is skipped and a retry toast
            // appears.
            activity?.let { mActivity ->
                presenter.showPointDialog(
                    mActivity,
                    doublePointSecret!!,
                    isDouble,
                    receivePoint, // 单次领取的金币数
                    point,        // 总共有多少金币
                    receiveMoney
                )
                // Runs only after the dialog is requested.
                onSuccess.invoke()
            } ?: run {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
            }

        }
        if (result is Result.Failure) {
            ToastUtils2.showToast(result.errorMsg)
        }
    }
}
