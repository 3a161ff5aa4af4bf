/*
 * The companion's fetch runs on the IO dispatcher and reduces every failure to null. load then
 * hands a non-null result to the layout from the caller's scope. Because the views are updated in
 * scope's context, scope must run on the main thread.
 */
package com.ralterix.android.extrainfo

import app.dialog.AppConfig2
import app.extrainfo.ExtraInfoApi
import com.ralterix.android.extrainfo.api.ExtraInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches a project's extra-info entries (POST /api/app/getAppExtraInfo on the app's host) and
 * shows them in the layout. A failed request leaves the layout as it is.
 */
class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    /**
     * Loads in scope, so the request ends with the screen that owns scope.
     */
    fun load(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onItemClick: (ExtraInfoLayout.ExtraInfo) -> Unit
    ) {
        scope.launch {
            // fetch switches to IO itself and returns here, to scope's dispatcher, before any view
            // is touched.
            val items = fetch(projectId, appClient)
            if (items != null) {
                layout.setExtraInfo(items, onItemClick)
            }
        }
    }

    companion object {
        /**
         * The project's entries, or null when the request fails or the server refuses it.
         */
        suspend fun fetch(projectId: String, appClient: String): List<ExtraInfoResponse.Item>? =
            withContext(Dispatchers.IO) {
                // A new Retrofit client is built on every call; any exception from building it or
                // from the request becomes null.
                val response = runCatching {
                    Retrofit.Builder()
                        .baseUrl(AppConfig2.baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ExtraInfoApi::class.java)
                        .fetchAppExtraInfo(projectId, appClient)
                }.getOrNull()
                // Null when the call failed, the code is not 200, or the reply has no data.
                if (response?.code == 200) response.data?.list else null
            }
    }
}
