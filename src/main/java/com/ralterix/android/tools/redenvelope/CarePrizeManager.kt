/*
 * Wraps two scratch-prize point requests behind one shared instance. Each suspend call runs its
 * request in a child coroutine. It passes the response data to the callback only when the server
 * code is 200; otherwise it toasts the server message, or a generic network-failure text if the
 * request throws.
 */
package com.ralterix.android.tools.redenvelope

import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CarePrizeManager {
    companion object {
        /**
         * The instance is created on first access, and a lock guards that step so concurrent
         * callers get the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CarePrizeManager()
        }
    }

    /**
     * 获取刮奖任务类型信息接口
     */
    suspend fun getCarveUpPointInfo(next: (CarveUpPointInfo) -> Unit) {
        // coroutineScope waits for the launched child to finish, so the caller resumes only after
        // the callback or toast has run.
        coroutineScope {
            launch {
                kotlin.runCatching {
                    apiLib.getCarveUpPointInfo(HashMap())
                }.onSuccess {
                    if (it.code == 200) {
                        next.invoke(it.data)
                    } else {
                        ToastUtils.a(it.msg)
                    }
                }.onFailure {
                    ToastUtils.a("网络请求失败，请重试")
                }
            }
        }
    }

    /**
     * 获取看视频可刮奖的点数信息接口
     */
    suspend fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo) -> Unit) {
        coroutineScope {
            launch {
                kotlin.runCatching {
                    apiLib.getCarveUpPointSeeVideo(HashMap())
                }.onSuccess {
                    if (it.code == 200) {
                        next.invoke(it.data)
                    } else {
                        ToastUtils.a(it.msg)
                    }
                }.onFailure {
                    ToastUtils.a("网络请求失败，请重试")
                }
            }
        }
    }

}
