package com.jallenia.walke.net

import com.jallenia.base.data.bean.IpModel
import com.jallenia.base.data.bean.PhoneCityBean
import com.jallenia.base.data.bean.PhoneNumberModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.walke.bean.LatelyFestivalBean
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * IP, phone number and festival look-ups, on the main API host. Like the main API, every form body
 * goes out encrypted.
 */
interface ApiFestivalService {

    /**
     * Location of an IPv4 address (ip).
     */
    @FormUrlEncoded
    @POST("/tools/ipGetCity")
    suspend fun ipGetCity(@FieldMap map: HashMap<String, String>): BaseResponse<IpModel>

    /**
     * Province, city and carrier of a mobile number (mobile).
     */
    @FormUrlEncoded
    @POST("/tools/getMobileInfo")
    suspend fun getMobileInfo(@FieldMap map: HashMap<String, String>): BaseResponse<PhoneNumberModel>

    /**
     * Location of a phone number (phoneNum), with pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("/tools/getPhoneCity")
    suspend fun getPhoneCity(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PhoneCityBean>

    /**
     * 最近的节日
     */
    @FormUrlEncoded
    @POST("/calendar/latelyFestival")
    suspend fun latelyFestival(@FieldMap map: HashMap<String, String>): BaseResponse<ArrayList<LatelyFestivalBean>>
}
