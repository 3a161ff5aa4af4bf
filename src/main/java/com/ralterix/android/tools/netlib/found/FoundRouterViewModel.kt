/*
 * Supplies a hard-coded ranking of ten router brands to FoundRouterActivity through
 * foundRouterLiveData.
 */
package com.ralterix.android.tools.netlib.found

import androidx.lifecycle.MutableLiveData
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.netlib.R

class FoundRouterViewModel : BaseViewModel<BaseRepository<*>>() {

    var foundRouterLiveData: MutableLiveData<ArrayList<FoundRouterSpModel>> = MutableLiveData()

    /**
     * Builds a fresh list on each call and replaces the LiveData value, so repeated calls show the
     * same ten rows again rather than adding more.
     */
    fun getData() {
        val foundRouterSpModel = ArrayList<FoundRouterSpModel>()
        // The order here is the displayed rank, because the adapter numbers rows by position. The
        // score strings are never parsed or sorted, so 7.28 can sit above 7.77.
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router1, "鲲鹏无限", 4f, "8.75分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router2, "小米", 4f, "8.15分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router3, "华硕", 3.5f, "7.28分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router4, "捷稀", 3.5f, "7.77分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router5, "水星", 3.5f, "7.29分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router6, "腾达", 3.5f, "7.06分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router7, "斐讯", 3.5f, "7.04分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router8, "迅捷", 3.5f, "7.02分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router9, "中兴", 3.5f, "7.00分"))
        foundRouterSpModel.add(FoundRouterSpModel(R.drawable.ic_router10, "蜂联", 3.5f, "6.09分"))
        foundRouterLiveData.value = foundRouterSpModel
    }
}
