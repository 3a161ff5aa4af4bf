/*
 * Declares the Retrofit endpoints for the tools module. Each method is a suspending form POST that
 * sends its HashMap as url-encoded body fields. Each @POST holds an absolute URL, which Retrofit
 * uses in place of the base URL that apiLib passes in. Any method returning BaseResponse can be
 * wrapped in execute, which turns the reply into a ToolsResult according to its code. Several
 * methods share a response model, so changing that model changes parsing for every endpoint that
 * returns it, and no state is kept between calls.
 */
package com.ralterix.android.tools.network

import com.ralterix.android.tools.network.model.Article
import com.ralterix.android.tools.network.model.BirthPersonalData
import com.ralterix.android.tools.network.model.BirthdayPasswordBean
import com.ralterix.android.tools.network.model.BloodMatchData
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.CharacterAnalysisData
import com.ralterix.android.tools.network.model.CharacterQuestion
import com.ralterix.android.tools.network.model.FlipCardModel
import com.ralterix.android.tools.network.model.GasPriceBean
import com.ralterix.android.tools.network.model.IpModel
import com.ralterix.android.tools.network.model.JokeResult
import com.ralterix.android.tools.network.model.LatelyFestivalResult
import com.ralterix.android.tools.network.model.LimitCityResult
import com.ralterix.android.tools.network.model.LotteryRedPacketData
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean
import com.ralterix.android.tools.network.model.PhoneNumberModel
import com.ralterix.android.tools.network.model.RateBean
import com.ralterix.android.tools.network.model.RateListBean
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.RedPacketRainTimes
import com.ralterix.android.tools.network.model.RewardBeans
import com.ralterix.android.tools.network.model.ShakeInfo
import com.ralterix.android.tools.network.model.SleepRewardBean
import com.ralterix.android.tools.network.model.StarChatRead
import com.ralterix.android.tools.network.model.StarFateData
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.network.model.StarTips
import com.ralterix.android.tools.network.model.TipsInfoBean
import com.ralterix.android.tools.network.model.TodayInHistoryBean
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.network.model.TranslateBean
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2
import com.ralterix.android.tools.network.model.WeatherHomeBean
import com.ralterix.android.tools.network.model.YearHolidayResult
import com.ralterix.android.tools.network.model.YesterdayWiningData
import com.ralterix.android.tools.network.model.ZipCodeModel
import com.ralterix.android.tools.network.model.ZodiacMatch
import com.ralterix.android.tools.network.model.ZodiacQueryData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit implements this at runtime through the lazy apiLib instance. A suspend method returns
 * the parsed body on a 2xx reply and throws otherwise: an HTTP exception for other statuses, or an
 * IO exception on network failure. execute reports either as ToolsResult.Error, while a parsed
 * body with code 200 becomes Success and one with, say, code 500 becomes Failure carrying msg.
 */
internal interface ToolsApiService {

    /**
     * Retrofit adds the Encrypt header with value notNeed to each request whose method carries
     * this annotation, and methods without it send no Encrypt header. Keys and values in params
     * are form-encoded, and an empty map sends an empty body.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/tools/charConvert")
    suspend fun charConvert(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<TranslateBean>

    /**
     * This uses the same form-POST pattern but sends no Encrypt header. ZodiacQueryData is decoded
     * from the data field of the BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/zodiac")
    suspend fun zodiacQuery(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<ZodiacQueryData>


    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/zodiacMatch")
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>):BaseResponse<ZodiacMatch>


    /**
     * The whole question list comes back in one response. Through execute, a missing data field
     * gives Success with null rather than an empty list, so callers must handle both.
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/characterTest")
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>>

    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/characterAnalysis")
    suspend fun characterAnalysis(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<CharacterAnalysisData>

    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/birthPersonality")
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): BaseResponse<BirthPersonalData>


    @FormUrlEncoded
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/constellation/bloodMatch")
    suspend fun matchBlood(@FieldMap params: HashMap<String, String>): BaseResponse<BloodMatchData>

    @FormUrlEncoded
    @POST("https://wifi-api.hnchjkj.cn/tools/ipGetCity")
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel>

    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/tools/postcodeQuery")
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZipCodeModel>
    //黄历
    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/calendar/latelyFestival")
    suspend fun latelyFestival(@FieldMap params:HashMap<String, String>): BaseResponse<LatelyFestivalResult>
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/tools/todayOilPrice")
    suspend fun todayOilPrice(@FieldMap params:HashMap<String, String>):BaseResponse<GasPriceBean>

    /**
     * The result is typed as ArrayList, unlike the List results elsewhere here, so callers get a
     * mutable list, or null through execute when data is absent.
     */
    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/juhe/todayInHistory")
    suspend fun todayInHistory(
        @FieldMap params: HashMap<String, String>
    ): BaseResponse<ArrayList<TodayInHistoryBean>>

    /**
     * This carries the Encrypt header, like the v2 constellation calls that follow. Keep the
     * annotation when copying such a method, since dropping it changes the headers sent.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.hnchjkj.cn/v2/weather/homeV2")
    suspend fun getHomeWeatherInfo(@FieldMap params:HashMap<String ,String>): BaseResponse<WeatherHomeBean>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/v2/constellation/list")
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/v2/constellation/information")
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/v2/constellation/articleRandom")
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead>


    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/v2/constellation/fate")
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFateData>



    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/tools/randJoke")
    suspend fun getJoke(@FieldMap params: HashMap<String, String>): BaseResponse<JokeResult>

    /**
     * This and getRate each target a host used by no other method here, so host changes made for
     * the other endpoints do not reach them.
     */
    @FormUrlEncoded
    @POST("http://account-api.xiaochijiaoyu.cn/tools/getMoneyTypeList")
    suspend fun getRateList(@FieldMap params:HashMap<String,String>):BaseResponse<RateListBean>

    @FormUrlEncoded
    @POST("https://account-api-cdn.csshuqu.cn/tools/getMoneyExchangeRate")
    suspend fun getRate(@FieldMap params:HashMap<String,String>):BaseResponse<RateBean>

    @FormUrlEncoded
    @POST("https://step-platform-api.hnchjkj.cn/prize/getPrizeInfo")
    @Headers("Encrypt: notNeed")
    suspend fun getPrizeInfo(@FieldMap params:HashMap<String,String>): BaseResponse<FlipCardModel>

    /**
     * RedPacketCoinData is also returned by getRedPacketReward, getDoubleCoin, getCoinByRedPacket
     * and getLotteryPacketCoin, so adding or renaming a field in it changes the parsing of all
     * five.
     */
    @FormUrlEncoded
    @POST("https://step-platform-api.hnchjkj.cn/prize/addPrizeTab")
    @Headers("Encrypt: notNeed")
    suspend fun getFlipCoin(@FieldMap params: HashMap<String, String>):BaseResponse<RedPacketCoinData>

    @FormUrlEncoded
    @POST("https://wifi-api.hnchjkj.cn/tools/getMobileInfo")
    suspend fun getMobileInfo(@FieldMap params:HashMap<String,String>):BaseResponse<PhoneNumberModel>

    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/juhe/getLimitCity")
    suspend fun getLimitCity(@FieldMap params:HashMap<String,String>):BaseResponse<LimitCityResult>

    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/juhe/getYearHoliday")
    suspend fun getYearHoliday(@FieldMap params:HashMap<String,String>):BaseResponse<YearHolidayResult>

    /**
     * This and the next two EatSleepSign calls share one path prefix but parse into separate
     * models: LunchBeans, LunchRewardBean and SleepRewardBean.
     */
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/sign/EatSleepSign/getEatList")
    suspend fun getEatList(@FieldMap params:HashMap<String,String>): BaseResponse<LunchBeans>

    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/sign/EatSleepSign/getEatSing")
    suspend fun getEatSing(@FieldMap params:HashMap<String,String>): BaseResponse<LunchRewardBean>
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/sign/EatSleepSign/getSleepSing")
    suspend fun getSleepSing(@FieldMap params:HashMap<String,String>):BaseResponse<SleepRewardBean>
    /**
     * This and getCarveUpPointSeeVideo both decode CarveUpPointInfo, so a change to that model
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@FieldMap params:HashMap<String,String>): BaseResponse<CarveUpPointInfo>
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@FieldMap params:HashMap<String,String>): BaseResponse<CarveUpPointInfo>


    /**
     * Unlike the other EatSleepSign calls above, this one carries the Encrypt header and returns
     * RewardBeans.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST ("https://report-api.hnchjkj.cn/app/sign/EatSleepSign/addEatInfo")
    suspend fun addEatInfo(@FieldMap map:HashMap<String,String>):BaseResponse<RewardBeans>
    /**
     * BaseResponse<Any> leaves data untyped, as with addDailyTaskCount and
     * playRewardVideoIncreaseTimes. Through execute, the caller can rely only on the result kind,
     * Success versus Failure or Error, and not on any payload shape.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST ("https://report-api.hnchjkj.cn/app/redPacket/redPacket/redPacketSeeVideo")
    suspend fun addShakeCount(@FieldMap params:HashMap<String,String>): BaseResponse<Any>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/module/article/getRead")
    suspend fun getTipsDetail(@FieldMap params:HashMap<String,String>): BaseResponse<TipsInfoBean>
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/redPacket/redPacket/getRedPacketInfo")
    suspend fun getShakeInfo(@FieldMap params: HashMap<String, String>):BaseResponse<ShakeInfo>
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/redPacket/redPacket/getRedPacketReward")
    suspend fun getRedPacketReward(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/point/receiveDoublePoint")
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/redPackageRain/start")
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String, String>):BaseResponse<RedPacketCoinData>

    /**
     * This shares the redPackageDailyDraw path prefix with getLotteryPacketCoin. This call decodes
     * LotteryRedPacketData, while that one decodes the shared RedPacketCoinData.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/redPackageDailyDraw/index")
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>):BaseResponse<LotteryRedPacketData>

    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.hnchjkj.cn/app/redPackageDailyDraw/start")
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>):BaseResponse<RedPacketCoinData>

    /**
     * In path and header this matches the v2 constellation calls above, but it returns a List.
     * Through execute, expect Success with null rather than an empty list when data is absent.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.hnchjkj.cn/constellation-api/v2/constellation/article")
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<Article>>

    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/juhe/getLimitCityInfo")
    suspend fun getLimitCityInfo(@FieldMap params:HashMap<String,String>):BaseResponse<TrafficRestrictionResult>
    /**
     * This returns a bare String instead of BaseResponse, so it cannot be passed to execute. No
     * code check happens, and any network or HTTP exception reaches the caller uncaught unless the
     * caller wraps the call itself.
     */
    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/v2/juhe/text2audio")
    @Headers("Encrypt: notNeed")
    suspend fun text2audio(@FieldMap params: HashMap<String, String>): String
    /**
     * The result is the nested ItemWeatherDailyBeanV2 type rather than the outer
     * WeatherDailyBeanV2, so data holds one item of that nested type.
     */
    @FormUrlEncoded
    @POST("https://weather-api.hnchjkj.cn/v2/weather/dailyDetail")
    @Headers("Encrypt: notNeed")
    suspend fun getDailyDetail( @FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/tools/birthdayPassword")
    suspend fun birthdayPassword(@FieldMap params: HashMap<String, String>):BaseResponse<BirthdayPasswordBean>

    @FormUrlEncoded
    @POST("https://step-platform-api.hnchjkj.cn/prize/addDailyTaskCount")
    @Headers("Encrypt: notNeed")
    suspend fun addDailyTaskCount(@FieldMap params:HashMap<String,String>): BaseResponse<Any>

    /**
     * This and playRewardVideoIncreaseTimes share the redPackageRain path prefix with
     * getCoinByRedPacket, and all three carry the Encrypt header.
     */
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/redPackageRain/index")
    @Headers("Encrypt: notNeed")
    suspend fun getRedPacketRainTimes(@FieldMap params:HashMap<String,String>):BaseResponse<RedPacketRainTimes>

    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/redPackageRain/videoAddLeftCount")
    @Headers("Encrypt: notNeed")
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params:HashMap<String,String>):BaseResponse<Any>

    /**
     * This shares the carveUpPoint path with the two CarveUpPointInfo calls but decodes
     * YesterdayWiningData and, like them, sends no Encrypt header.
     */
    @FormUrlEncoded
    @POST("https://report-api.hnchjkj.cn/app/carveUp/carveUpPoint/yesterdayWining")
    suspend fun getYesterdayWining(@FieldMap params:HashMap<String,String>):BaseResponse<YesterdayWiningData>
}
