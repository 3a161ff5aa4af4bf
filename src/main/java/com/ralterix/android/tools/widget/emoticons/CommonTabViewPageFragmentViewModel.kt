/*
 * Fetches one category's items page by page and publishes them through listLiveData. onRefresh
 * resets the page counter to 1, while loadMore reuses the current counter. Both go through
 * getData, which calls the API in viewModelScope and drops entries without a URL. It then replaces
 * the list for page 1 or appends to it for later pages, and the counter advances only on a
 * response with code 200.
 */
package com.ralterix.android.tools.widget.emoticons

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.net.MemeModel
import com.ralterix.android.tools.widget.net.getApiWallpaper
import com.ralterix.android.tools.widget.wallpaper.BaseWallpaperModel
import toast.ToastUtils2
import kotlinx.coroutines.launch

class CommonTabViewPageFragmentViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<MutableList<BaseWallpaperModel>>()

    private val pageCount = 20
    /**
     * The next page to request; it starts at 1 and is shared by refresh and load-more.
     */
    private var pageIndex: Int = 1

    fun loadMore(classId: Int) {
        getData(pageIndex, classId)
    }

    fun onRefresh(classId: Int) {
        pageIndex = 1
        getData(pageIndex, classId)
    }

    private fun getData(pageNum: Int, classId: Int) {
        viewModelScope.launch {
            // Building the params and the network call are both wrapped, so a thrown exception
            // becomes a failure result and ends in the toast below instead of escaping the
            // coroutine.
            val runCatching = runCatching {
                val params = HashMap<String, String>()
                params["classId"] = classId.toString()
                params["pageNo"] = pageNum.toString()
                params["pageSize"] = pageCount.toString()
                params
            }.mapCatching {
                getApiWallpaper().getMemeList(it)
            }
            runCatching.onSuccess {
                if (it.code == 200) {
                    // For example, a first page with code 200 moves pageIndex from 1 to 2, so the
                    // next loadMore asks for pageNo 2 with pageSize 20.
                    pageIndex++
                    val realData: MemeModel = it.data as MemeModel
                    val mutableList = ArrayList<BaseWallpaperModel>()
                    if (pageNum == 1) {
                        if (realData.records.isNotEmpty()) {
                            for (datum in realData.records) {
                                // Null records and records with a null or empty URL are skipped,
                                // so a page of 20 with 3 blank URLs yields 17 items.
                                if (datum != null && !TextUtils.isEmpty(datum.url)) {
                                    val kyWallpaperModel = BaseWallpaperModel(
                                        datum.url,
                                        id = datum.id.toString()
                                    )
                                    mutableList.add(kyWallpaperModel)

                                }
                            }
                        }
                        // Page 1 sets a new list, which discards whatever earlier pages had
                        // loaded.
                        listLiveData.value = mutableList

                    } else {
                        for (datum in realData.records) {
                            if (datum != null && !TextUtils.isEmpty(datum.url)) {
                                val kyWallpaperModel = BaseWallpaperModel(
                                    datum.url,
                                    id = datum.id.toString()
                                )
                                mutableList.add(kyWallpaperModel)

                            }
                        }

                        // Later pages are appended to the existing list in place, and assigning
                        // that same list back to value is what notifies observers; if no list
                        // exists yet, value is null and nothing is appended or emitted.
                        listLiveData.value?.addAll(
                            mutableList
                        )?.run {
                            listLiveData.value?.let { it1 ->
                                listLiveData.value = it1
                            }
                        }
                    }

                } else
                    ToastUtils2.showToast(it.msg)
            }
            // A failure in either step shows a generic network-error toast, while a non-200 code
            // instead shows the server's msg above.
            if (runCatching.isFailure) {
                ToastUtils2.showToast("网络请求失败，请重试")
            }
        }
    }

}
