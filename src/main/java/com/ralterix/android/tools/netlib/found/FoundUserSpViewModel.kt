/*
 * Keeps the current network and chart selections and turns them into a fixed seven-row ranking
 * list, which it posts on a LiveData that the activity observes. The setters only store a new
 * selection and do not reload anything. Callers have to call getData afterwards, as the popup
 * handler does, or the list stays the same. Each pair of selections maps to exactly one hard-coded
 * list.
 */
package com.ralterix.android.tools.netlib.found

import androidx.lifecycle.MutableLiveData
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel

class FoundUserSpViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Every getData call replaces the whole list held here. It never changes a list that has
     * already been emitted.
     */
    var foundUserSpLiveData = MutableLiveData<ArrayList<FoundUserSpModel>>()
    /**
     * The defaults and all comparisons below use these exact label strings, so they must match the
     * popup texts character for character.
     */
    private var foundUserSpNet = "宽带网络"
    private var foundUserSpDlAndUp = "下载榜"

    fun setFoundUserSpNet(net: String) {
        foundUserSpNet = net
    }

    fun setFoundUserSpDlAndUp(dlAndUp: String) {
        foundUserSpDlAndUp = dlAndUp
    }

    //data change with foundUserSp attribute becoming different
    fun getData() {
        // A fresh list is built on each call. If neither selection matches a branch, the list
        // stays empty and clears the table.
        val model = arrayListOf<FoundUserSpModel>()
        if (foundUserSpNet == "宽带网络") {
            if (foundUserSpDlAndUp == "下载榜") {
                model.add(FoundUserSpModel("1", "1199.75", "杭州", "移动"))
                model.add(FoundUserSpModel("2", "1199.41", "运城", "联通"))
                model.add(FoundUserSpModel("3", "1199.15", "衡水", "电信"))
                model.add(FoundUserSpModel("4", "1199.02", "运城", "联通"))
                model.add(FoundUserSpModel("5", "1198.12", "台州", "移动"))
                model.add(FoundUserSpModel("6", "1197.89", "上海", "联通"))
                model.add(FoundUserSpModel("7", "1197.74", "合肥", "联通"))
            } else if (foundUserSpDlAndUp == "上传榜") {
                model.add(FoundUserSpModel("1", "399.97", "南昌", "移动"))
                model.add(FoundUserSpModel("2", "399.98", "贺州", "电信"))
                model.add(FoundUserSpModel("3", "399.87", "娄底", "联通"))
                model.add(FoundUserSpModel("4", "399.84", "南京", "联通"))
                model.add(FoundUserSpModel("5", "399.77", "北京", "联通"))
                model.add(FoundUserSpModel("6", "399.69", "黄冈", "电信"))
                model.add(FoundUserSpModel("7", "1197.62", "上海", "电信"))
            }
        } else if (foundUserSpNet == "移动网络") {
            if (foundUserSpDlAndUp == "下载榜") {
                model.add(FoundUserSpModel("1", "1133.61", "宜昌", "电信"))
                model.add(FoundUserSpModel("2", "1128.29", "杭州", "移动"))
                model.add(FoundUserSpModel("3", "1094.74", "北京", "移动"))
                model.add(FoundUserSpModel("4", "1094.38", "北京", "电信"))
                model.add(FoundUserSpModel("5", "1091.57", "太原", "移动"))
                model.add(FoundUserSpModel("6", "1066.05", "昆明", "移动"))
                model.add(FoundUserSpModel("7", "1051.51", "广州", "电信"))
            } else if (foundUserSpDlAndUp == "上传榜") {
                model.add(FoundUserSpModel("1", "979.88", "昆明", "移动"))
                model.add(FoundUserSpModel("2", "904.32", "昆明", "联通"))
                model.add(FoundUserSpModel("3", "640.72", "洛阳", "电信"))
                model.add(FoundUserSpModel("4", "623.39", "福州", "联通"))
                model.add(FoundUserSpModel("5", "622.18", "昆明", "移动"))
                model.add(FoundUserSpModel("6", "553.82", "昆明", "联通"))
                model.add(FoundUserSpModel("7", "463.89", "驻马店", "联通"))
            }
        }
        // setValue must be called on the main thread, and it delivers the list to observers that
        // are active right away, so the adapter is refreshed before getData returns.
        foundUserSpLiveData.value = model
    }
}
