/*
 * Backs the lunch reward screen with one method per endpoint. Each method launches a coroutine in
 * viewModelScope and calls one apiLib endpoint inside runCatching. On code 200 it publishes the
 * response data to its own LiveData. A different code passes the server msg to ToastUtils.a, and
 * an exception passes a fixed message instead. getLunchRewardTime also reports the outcome through
 * a callback. receiveReward runs on Dispatchers.IO and so posts its value instead of assigning it.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.RewardBeans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LunchTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * mLunchBeans is set by getLunchTimeList, mRewardBeans by receiveReward, mLunchRewardBeans by
     * getLunchRewardTime and mRedPacketCoinData by getDoubleGold, each only from a 200 response.
     */
    val mLunchBeans = MutableLiveData<LunchBeans>()
    val mRewardBeans = MutableLiveData<RewardBeans>()
    val mLunchRewardBeans = MutableLiveData<LunchRewardBean>()
    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()

    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")
        viewModelScope.launch {
            // runCatching turns any exception thrown by the request into a failed Result, so
            // exactly one of the onSuccess or onFailure blocks below runs.
            val uRevenue = runCatching {
                val params = HashMap<String, String>()
                params["doublePointSecret"] = doublePointSecret

                apiLib.getDoubleCoin(params)
            }

            uRevenue.onSuccess { itResponse ->
                if (itResponse.code == 200) {

                    // Assigning value directly is fine here because viewModelScope launches on the
                    // main dispatcher unless told otherwise.
                    mRedPacketCoinData.value = itResponse.data
                } else {
                    ToastUtils.a(itResponse.msg)
                }
            }

            uRevenue.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }

        }
    }

    /**
     * onOk is called exactly once per call: true only when the code is 200 and the data has
     * already been stored, false on any other code or on an exception.
     */
    fun getLunchRewardTime(onOk: (Boolean) -> Unit) {
        viewModelScope.launch {
            val uRevenue = runCatching {
                val params = HashMap<String, String>()
                // The request goes out with an empty parameter map.
                apiLib.getEatSing(params)
            }

            uRevenue.onSuccess {
                if (it.code == 200) {
                    mLunchRewardBeans.value = it.data
                    onOk(true)
                } else {
                    ToastUtils.a(it.msg)
                    onOk(false)
                }
            }
            uRevenue.onFailure {
                ToastUtils.a("网络请求失败，请重试")
                onOk(false)
            }
        }
    }

    fun getLunchTimeList() {
        viewModelScope.launch {
            val uRevenue = runCatching {
                val params = HashMap<String, String>()
                apiLib.getEatList(params)
            }

            uRevenue.onSuccess {
                if (it.code == 200) {
                    mLunchBeans.value = it.data
                } else {
                    ToastUtils.a(it.msg)
                }
            }
            uRevenue.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }

    fun receiveReward(type: String) {
        // The coroutine runs off the main thread, so mRewardBeans must be updated with postValue
        // rather than by assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            val uRevenue = runCatching {
                val params = hashMapOf("type" to type)
                apiLib.addEatInfo(params)
            }

            uRevenue.onSuccess {
                if (it.code == 200) {
                    mRewardBeans.postValue(it.data)
                } else {
                    ToastUtils.a(it.msg)
                }
            }
            uRevenue.onFailure {
                ToastUtils.a("网络请求失败，请重试")
            }
        }
    }

}
