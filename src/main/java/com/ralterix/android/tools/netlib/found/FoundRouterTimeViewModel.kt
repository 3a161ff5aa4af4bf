/*
 * Supplies a fixed list of brand shares to FoundRouterTimeActivity through
 * foundRouterTimeLiveData, without any repository call.
 */
package com.ralterix.android.tools.netlib.found

import androidx.lifecycle.MutableLiveData
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel

class FoundRouterTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    var foundRouterTimeLiveData: MutableLiveData<ArrayList<FoundRouterTimeSpModel>> = MutableLiveData()

    /**
     * Each call builds six entries whose numbers sum to 100, since
     * 41.23+16.31+8.17+7.81+6.05+20.43 = 100.00. Each label repeats its number as text.
     */
    fun getData() {
        val foundRouterSpModel = ArrayList<FoundRouterTimeSpModel>()
        foundRouterSpModel.add(FoundRouterTimeSpModel("TP-link", 41.23f, "41.23%"))
        foundRouterSpModel.add(FoundRouterTimeSpModel("腾达", 16.31f, "16.31%"))
        foundRouterSpModel.add(FoundRouterTimeSpModel("水星", 8.17f, "8.17%"))
        foundRouterSpModel.add(FoundRouterTimeSpModel("华为", 7.81f, "7.81%"))
        foundRouterSpModel.add(FoundRouterTimeSpModel("迅捷", 6.05f, "6.05%"))
        foundRouterSpModel.add(FoundRouterTimeSpModel("其他", 20.43f, "20.43%"))
        foundRouterTimeLiveData.value = foundRouterSpModel
    }
}
