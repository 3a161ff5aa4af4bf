package app.withdraw

import android.text.TextUtils
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils2 as ToastUtils
import app.dialog.PreferenceHelper

//修改打款信息
private suspend fun withdrawEdit(
    mobile: String,
    realName: String,
    idCardNo: String,
    withdrawApplyId: String,
    dialog: (success: Boolean, errorMsg: String?) -> Unit
) {
    //异常捕获版
    runCatching {
        // Any exception thrown while building the map or making the call is caught here, so this
        // function never throws for request failures.
        return@runCatching getApi().run {
            val map = HashMap<String, String>().apply {
                put("mobile", mobile)
                put("realName", realName)
                put("idCardNo", idCardNo)
                put("withdrawApplyId", withdrawApplyId)
                // The stored "oaid" is sent as is; the cast assumes the stored value is a String.
                put("oaid", PreferenceHelper.getStoredValue("oaid", "") as String)
            }
            withdrawEdit(map)
        }
    }.run {
        if (isSuccess) {
            val result = getOrThrow()
            val code = result.code
            if (code == 200) {
                //请求成功
                dialog.invoke(true, "")

            } else {
                val result2 = result.msg
                // An empty or null server message falls back to the generic error text.
                if (!TextUtils.isEmpty(result2)) {
                    //切换主线程执行
                    withContext(Dispatchers.Main) {
                        dialog.invoke(false, result2)
                    }
                } else
                    withContext(Dispatchers.Main) {
                        dialog.invoke(false, "请求错误，未知异常")
                    }
            }
        } else {
            //切换主线程执行
            withContext(Dispatchers.Main) {
                // On a thrown exception only a toast is shown; dialog is not invoked.
                ToastUtils.show("请求错误，请检查网络")
            }
        }
    }
}
