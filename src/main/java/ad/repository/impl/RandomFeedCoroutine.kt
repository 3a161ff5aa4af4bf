package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.FeedBean

/**
 * Sends an empty parameter map; the request carries no parameters.
 */
internal suspend fun RandomFeedCoroutine(repository: AdRepositoryImpl): ApiResponse<FeedBean> {
    return repository.getApiService().getRandomFeed(HashMap())
}
