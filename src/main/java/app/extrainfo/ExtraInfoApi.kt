/*
 * Retrofit service with one form-encoded POST. It sends projectId and appClient as form fields
 * and, as a suspend call, returns the extra-info response wrapped in ApiResponse.
 */
package app.extrainfo

import com.ralterix.android.extrainfo.api.ExtraInfoResponse
import com.ralterix.android.extrainfo.network.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExtraInfoApi {
    @FormUrlEncoded
    @POST("/api/app/getAppExtraInfo")
    suspend fun fetchAppExtraInfo(
        @Field("projectId") projectId: String,
        @Field("appClient") appClient: String
    ): ApiResponse<ExtraInfoResponse>
}
