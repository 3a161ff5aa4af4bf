package ad.repository.impl

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean

/**
 * Throws ClassCastException unless the response data is an AdConfigBean.
 */
internal suspend fun SaveAdConfigV5Coroutine(response: ApiResponse<AdConfigBean>) {
    (response.data as AdConfigBean).save()
}
