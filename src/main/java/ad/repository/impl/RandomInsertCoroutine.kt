package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.InsertBean

/**
 * Sends an empty parameter map; the request carries no parameters.
 */
internal suspend fun RandomInsertCoroutine(repository: AdRepositoryImpl): ApiResponse<InsertBean> {
    return repository.getApiService().getRandomInsert(HashMap())
}
