package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean

/**
 * Assumes the response data is an AdConfigBean; any other type throws ClassCastException.
 */
internal suspend fun SaveAdConfigCoroutine(response: ApiResponse<AdConfigBean>) {
    (response.data as AdConfigBean).save()
}
