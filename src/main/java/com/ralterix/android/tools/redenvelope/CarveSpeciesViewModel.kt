/*
 * Loads dividend-page info, yesterday's winnings and doubled coin results from the API inside
 * viewModelScope, and runs a per-second countdown. Each request is wrapped in runCatching. On code
 * 200 the data goes into the matching LiveData and, where a callback is given, to that callback.
 * Any other code passes the server message to ToastUtils.a, and a thrown failure passes a fixed
 * network-error message to it. Both dividend-page calls write the same LiveData, so the reply that
 * arrives last is what observers see.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.YesterdayWiningData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CarveSpeciesViewModel  : BaseViewModel<BaseRepository<*>>() {
    var mCarveUpPointData = MutableLiveData<CarveUpPointInfo>()
    var mYesterdayWiningData = MutableLiveData<YesterdayWiningData>()
    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()

    /**
     * The one-second delay comes before each emit, so time = 30 gives 31 values (30 down to 0)
     * over about 31 seconds. A negative time gives an empty range, yet start and end still run.
     */
    fun countDown(
        time: Long = 30L,
        start: (CoroutineScope) -> Unit,
        next: (Long) -> Unit,
        end: () -> Unit
    ) {
        viewModelScope.launch {
            // emits time, time - 1, ..., 0 once per second
            flow {
                for (index in time downTo 0L) {
                    delay(1000)
                    emit(index)
                }
            }.onStart {
                // start runs before the first delay and receives the launching coroutine's scope,
                // so the caller can cancel the countdown through it.
                start(this@launch)
            }.onCompletion {
                // onCompletion also runs on cancellation, for example when the view model is
                // cleared, and on upstream errors, so end is not proof that 0 was reached.
                end()
            }.catch {
                Log.e("", it.message ?: "Unkown Error")
            }.collect {
                next(it)
            }
        }
    }

    fun getCarveUpPointInfo(next: (CarveUpPointInfo) -> Unit) {
        viewModelScope.launch {
            runCatching {
                getApiLib().getCarveUpPointInfo(HashMap()) //分红页面接口
            }.onSuccess {
                if (it.code == 200) {
                    // viewModelScope runs on the main dispatcher, so setting value directly here
                    // is allowed.
                    mCarveUpPointData.value = it.data
                    next(it.data)
                } else {
                    ToastUtils.a(it.msg)
                }
            }.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }

    /**
     * Follows the same path as getCarveUpPointInfo but calls a different endpoint, and overwrites
     * the same mCarveUpPointData.
     */
    fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo) -> Unit) {
        viewModelScope.launch {
            runCatching {
                getApiLib().getCarveUpPointSeeVideo(HashMap()) //分红页面接口
            }.onSuccess {
                if (it.code == 200) {
                    mCarveUpPointData.value = it.data
                    next(it.data)
                } else {
                    ToastUtils.a(it.msg)
                }
            }.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }

    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")

        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, String>()
                // doublePointSecret is the only request field. The result reaches callers only
                // through mRedPacketCoinData.
                map["doublePointSecret"] = doublePointSecret
                getApiLib().getDoubleCoin(map)
            }.onSuccess {
                if (it.code == 200) {
                    mRedPacketCoinData.value = it.data
                } else {
                    ToastUtils.a(it.msg)
                }
            }.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }

    fun getYesterdayWining(next:(YesterdayWiningData)->Unit) {
        viewModelScope.launch {
            runCatching {
                getApiLib().getYesterdayWining(HashMap()) //昨日中奖页面接口
            }.onSuccess {
                // Unlike the other calls, a code other than 200 is ignored silently here: no
                // message, no callback.
                if (it.code == 200) {
                    mYesterdayWiningData.value = it.data
                    next(it.data)
                }
            }.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }
}
