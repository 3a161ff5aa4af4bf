/*
 * Fetches the meme category list in viewModelScope each time getData is called, and publishes it
 * through listLiveData as BaseWallpaperListModel items. It shows a toast instead when the request
 * fails or answers with a code other than 200.
 */
package com.ralterix.android.tools.widget.emoticons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.net.apiWallpaper

import toast.ToastUtils2

import kotlinx.coroutines.launch

class CommonTabViewPageActivityViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<BaseWallpaperListModel>>()

    fun getData() {
        viewModelScope.launch {
            // runCatching wraps only the request itself; the mapping inside onSuccess runs outside
            // it.
            val result = runCatching {
                val map = hashMapOf<String, String>()
                apiWallpaper.getMemeClassList(map)
            }
            result.onSuccess {
                if (it.code == 200) {
                    val list = mutableListOf<BaseWallpaperListModel>()
                    val data = it.data
                    // Each record becomes its id as text plus its name, so id 5 becomes classId
                    // "5". The finished list is assigned in one step, so observers get it whole.
                    data.records.forEach { item ->
                        list.add(BaseWallpaperListModel(item.id.toString(), item.name))
                    }
                    listLiveData.value = list
                } else
                    ToastUtils2.showToast(it.msg)
            }
            // Only a failed request reaches this generic toast; a non-200 answer shows its own msg
            // instead.
            if (result.isFailure) {
                ToastUtils2.showToast("网络请求失败，请重试")
            }
        }
    }
}
