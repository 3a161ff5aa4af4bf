package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.SplashBean

/**
 * Sends an empty parameter map; the request carries no parameters.
 */
internal suspend fun RandomSplashCoroutine(repository: AdRepositoryImpl): ApiResponse<SplashBean> {
    return repository.getApiService().getRandomSplash(HashMap())
}
