/*
 * Declares Retrofit suspend calls that POST form-encoded field maps to wallpaper, emots and video
 * endpoints. Each call sends the header Encrypt: notNeed and returns its payload wrapped in
 * BaseResponse. The calls must run inside a coroutine, and apiWallpaper supplies the base URL.
 */
package com.ralterix.android.tools.widget.net

import com.ralterix.android.tools.network.BaseResponse
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiWallpaperService {
    /**
     * Both wallpaper calls decode into WallpaperListModel, so class entries are also read as
     * Records.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("v2/wallpaper/getClassList")
    suspend fun getWallpaperClassList(
        @FieldMap map: HashMap<String, String>
    ): BaseResponse<WallpaperListModel>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("v2/wallpaper/getList")
    suspend fun getWallpaperList(
        @FieldMap map: HashMap<String, String>
    ): BaseResponse<WallpaperListModel>


    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("v2/emots/getClassList")
    suspend fun getMemeClassList(
        @FieldMap map: HashMap<String, String>
    ): BaseResponse<MemeClassModel>


    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("v2/emots/getList")
    suspend fun getMemeList(
        @FieldMap map: HashMap<String, String>
    ): BaseResponse<MemeModel>


    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("v2/video/getList")
    suspend fun getVideoList(
        @FieldMap map: HashMap<String, String>
    ): BaseResponse<VideoBean>


}
