/*
 * Produces a fixed ranking of eight FoundCitySpModel rows, chosen by two string filters, and
 * publishes it through a LiveData. Callers set the network and ranking filters with the two
 * setters and then call getData. getData rebuilds the whole list and replaces the LiveData value,
 * so observers see a change only after getData runs. Both filters are compared by string equality,
 * so the values passed in must match the exact Chinese literals used in getData.
 */
package com.ralterix.android.tools.netlib.found

import androidx.lifecycle.MutableLiveData
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel

/**
 * @Desc: 城市测速ViewModel
 */
class FoundCitySpViewModel: BaseViewModel<BaseRepository<*>>() {


    /**
     * Holds the latest list from getData, and each call assigns a new ArrayList. It is a var, so
     * reassigning the LiveData itself would leave existing observers attached to the old instance.
     */
    var foundCitySpLiveData = MutableLiveData<ArrayList<FoundCitySpModel>>()



    /**
     * Network filter; with the defaults, getData without any setter call yields the broadband
     * download ranking.
     */
    private var foundCitySpNet = "宽带网络"

    private var foundCitySpDlAndUp = "下载榜"

    /**
     * 设置网络条件
     */
    fun setFoundCitySpNet(net:String ){
        // Only stores the value; nothing is republished until getData is called again.
        foundCitySpNet = net
    }

    /**
     * 设置上传下载条件
     */
    fun setFoundCitySpDlAndUp(dlAndUp:String ){
        foundCitySpDlAndUp = dlAndUp
    }

    /**
     * 按网络类型和榜单类型生成固定的排行数据
     */
    fun getData(){
        // Built fresh on every call, so the list already held by the LiveData is never mutated.
        val tempData = arrayListOf<FoundCitySpModel>()

        // If either filter holds any other string, no branch matches and observers receive an
        // empty list instead of the previous ranking.
        if(foundCitySpNet == "宽带网络"){
            if(foundCitySpDlAndUp == "下载榜"){
                tempData.apply {
                    // Each row is rank, province name and speed value, all as strings, added in
                    // rank order with descending speed.
                    add(FoundCitySpModel("1","山西","118.67"))
                    add(FoundCitySpModel("2","辽宁","118.54"))
                    add(FoundCitySpModel("3","吉林","116.97"))
                    add(FoundCitySpModel("4","黑龙江","111.83"))
                    add(FoundCitySpModel("5","上海","106.04"))
                    add(FoundCitySpModel("6","福建","98.12"))
                    add(FoundCitySpModel("7","浙江","96.83"))
                    add(FoundCitySpModel("8","湖北","95.99"))
                }

            }else if(foundCitySpDlAndUp == "上传榜"){
                tempData.apply {
                    add(FoundCitySpModel("1","内蒙古","65.8"))
                    add(FoundCitySpModel("2","宁夏","60.76"))
                    add(FoundCitySpModel("3","河北","57.09"))
                    add(FoundCitySpModel("4","河南","55.76"))
                    add(FoundCitySpModel("5","江西","54.58"))
                    add(FoundCitySpModel("6","天津","53.53"))
                    add(FoundCitySpModel("7","广西","51.71"))
                    add(FoundCitySpModel("8","吉林","49.11"))
                }

            }
        }else if(foundCitySpNet == "移动网络"){
            if(foundCitySpDlAndUp == "下载榜"){
                tempData.apply {
                    add(FoundCitySpModel("1","浙江","217.1"))
                    add(FoundCitySpModel("2","山西","108.56"))
                    add(FoundCitySpModel("3","江苏","102.59"))
                    add(FoundCitySpModel("4","北京","95.07"))
                    add(FoundCitySpModel("5","福建","93.8"))
                    add(FoundCitySpModel("6","上海","87.08"))
                    add(FoundCitySpModel("7","山东","79.53"))
                    add(FoundCitySpModel("8","安徽","79.22"))
                }

            }else if(foundCitySpDlAndUp == "上传榜"){
                tempData.apply {
                    add(FoundCitySpModel("1","天津","42.25"))
                    add(FoundCitySpModel("2","浙江","41.47"))
                    add(FoundCitySpModel("3","宁夏","38.34"))
                    add(FoundCitySpModel("4","河南","37.99"))
                    add(FoundCitySpModel("5","黑龙江","37.96"))
                    add(FoundCitySpModel("6","山东","37.45"))
                    add(FoundCitySpModel("7","河北","37.26"))
                    add(FoundCitySpModel("8","山西","37.19"))
                }

            }

        }

        // LiveData.setValue must run on the main thread, so getData has to be called from it.
        foundCitySpLiveData.value = tempData
    }


}
