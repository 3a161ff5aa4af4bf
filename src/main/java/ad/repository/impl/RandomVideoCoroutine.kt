package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.VideoBean

/**
 * Sends an empty parameter map; the request carries no parameters.
 */
internal suspend fun RandomVideoCoroutine(repository: AdRepositoryImpl): ApiResponse<VideoBean> {
    return repository.getApiService().getRandomVideo(HashMap())
}
