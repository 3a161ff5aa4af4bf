/*
 * Fetches two kinds of reward data from the server in coroutines tied to this view model's
 * lifetime and publishes each through its own LiveData. Both requests follow the same path: a
 * thrown error shows a fixed toast and stops, a code other than 200 shows the server message, and
 * only code 200 updates the LiveData.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.SleepRewardBean
import kotlinx.coroutines.launch

class SleepTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    private val mSleepBean: MutableLiveData<SleepRewardBean> = MutableLiveData()

    private val mRedPacketCoinData: MutableLiveData<RedPacketCoinData> = MutableLiveData()

    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")
        viewModelScope.launch {
            // The secret goes to the server as the only map entry, under the key
            // doublePointSecret.
            val map: HashMap<String, String> = hashMapOf("doublePointSecret" to doublePointSecret)
            val response = try {
                apiLib.getDoubleCoin(map)
            } catch (throwable: Throwable) {
                ToastUtils.a("网络请求失败，请重试")
                return@launch
            }
            if (response.code == 200) {
                // Assigning value directly works because viewModelScope dispatches on the main
                // thread; on failure the previous value stays unchanged.
                mRedPacketCoinData.value = response.data
            } else {
                ToastUtils.a(response.msg)
            }

        }
    }

    fun getMRedPacketCoinData(): MutableLiveData<RedPacketCoinData> = mRedPacketCoinData


    fun getMSleepBean(): MutableLiveData<SleepRewardBean> = mSleepBean

    fun getSleepTime() {
        viewModelScope.launch {
            // This request sends an empty map.
            val map: HashMap<String, String> = hashMapOf()
            val response = try {
                apiLib.getSleepSing(map)
            } catch (throwable: Throwable) {
                ToastUtils.a("网络请求失败，请重试")
                return@launch
            }
            if (response.code == 200) {
                mSleepBean.value = response.data
            } else {
                ToastUtils.a(response.msg)
            }
        }
    }
}
