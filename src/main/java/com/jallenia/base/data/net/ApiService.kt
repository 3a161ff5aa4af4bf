/*
 * Declares the suspend calls, grouped by feature; each returns the BaseResponse envelope, and its
 * data type names the bean Gson fills. Paths start with "/", so Retrofit resolves them, and the
 * @Url paths too, against the host of the base URL and drops any path that URL has. Retrofit turns
 * every FieldMap value into a string and throws on a null key or value; the interceptor then
 * writes each value into the JSON as a string, so maps typed Int still send "1", not 1. An empty
 * map still produces a form body, which goes out as encrypted "{}".
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.AccessBean
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.bean.WithdrawAgreementBean
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.base.data.bean.WithdrawMethod
import com.jallenia.base.data.bean.WithdrawMoney
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's main API on AppConfig2.baseUrl. Every call is a form-encoded POST of a field map, and
 * none carries "Encrypt: notNeed", so every form body goes out encrypted (see EncryptInterceptor).
 * Paths are /module/method; completeTask and startSport post to the path their caller passes.
 */
interface ApiService {

    // region 用户
    /**
     * 游客注册: a new tourist user, or the tourist user of the deviceId sent on logout.
     */
    @FormUrlEncoded
    @POST("/user/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * 绑定微信 with the WeChat auth code.
     */
    @FormUrlEncoded
    @POST("/user/doBindWechat")
    suspend fun doBindWechat(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Data is typed Any, so the outcome is read from code and msg alone; the code it sends is what
     * phoneLogin takes as verifyCode.
     */
    @FormUrlEncoded
    @POST("/user/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap map: HashMap<String, String>): BaseResponse<Any>

    /**
     * 手机号登录 with mobile and verifyCode.
     */
    @FormUrlEncoded
    @POST("/user/phoneLogin")
    suspend fun phoneLogin(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>
    // endregion

    // region 金币
    @FormUrlEncoded
    @POST("/point/getEarnGoldInfo")
    suspend fun getEarnGoldInfo(@FieldMap map: HashMap<String, String>): BaseResponse<EarnGoldBean>

    /**
     * The answer carries only the gold reward fields and no continuityDays, so the streak is read
     * again through getEarnGoldInfo.
     */
    @FormUrlEncoded
    @POST("/point/doSign")
    suspend fun doSign(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * Same answer type as doSign, so one handler can show either reward; whether today's sign-in
     * is already doubled is EarnGoldBean.doubleSigned.
     */
    @FormUrlEncoded
    @POST("/point/receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * Doubles the reward that handed out the doublePointSecret sent.
     */
    @FormUrlEncoded
    @POST("/point/receiveDoublePoint")
    suspend fun receiveDoublePoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * 领取任务奖励; pointSecret names the task.
     */
    @FormUrlEncoded
    @POST("/point/receiveTaskPoint")
    suspend fun receiveTaskPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * 领取任务奖励 at the task's own path, e.g. "/point/receiveBindMobilePoint".
     */
    @FormUrlEncoded
    @POST
    suspend fun completeTask(@Url url: String, @FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * 开始运动 at the given path, e.g. "/point/startSportPoint".
     */
    @FormUrlEncoded
    @POST
    suspend fun startSport(@Url url: String, @FieldMap map: HashMap<String, String>): BaseResponse<Any>

    /**
     * 领取步数奖励; stepData is the step count encrypted with the user's stepSalt.
     */
    @FormUrlEncoded
    @POST("/point/receiveDailyStepPoint")
    suspend fun receiveDailyStepPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * BarrierBean is the same type as GetGoldBean, so this claim's answer reads like every other
     * gold claim.
     */
    @FormUrlEncoded
    @POST("/point/receiveRandomPoint")
    suspend fun receiveRandomPoint(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    /**
     * Same GetGoldBean answer as the other claims in this region.
     */
    @FormUrlEncoded
    @POST("/point/receiveRedPacketPoint")
    suspend fun receiveRedPacketPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * 用户金币余额
     */
    @FormUrlEncoded
    @POST("/point/pointInfo")
    suspend fun pointInfo(@FieldMap map: HashMap<String, Int>): BaseResponse<PointInfo>

    /**
     * Reads double-gold mode without changing it. changeDoublePoint answers with the same
     * StartDoubleBean, so one update path serves both.
     */
    @FormUrlEncoded
    @POST("/point/doubleInfo")
    suspend fun doubleInfo(@FieldMap map: HashMap<String, String>): BaseResponse<StartDoubleBean>

    /**
     * 开启双倍金币
     */
    @FormUrlEncoded
    @POST("/point/changeDoublePoint")
    suspend fun changeDoublePoint(@FieldMap map: HashMap<String, String>): BaseResponse<StartDoubleBean>

    /**
     * Whether an invite (other withdraw) reward can be claimed.
     */
    @FormUrlEncoded
    @POST("/point/accessOtherWithdraw")
    suspend fun accessOtherWithdraw(@FieldMap map: HashMap<String, String>): BaseResponse<AccessBean>
    // endregion

    // region 闯关、拆红包
    @FormUrlEncoded
    @POST("/barrier/barrier")
    suspend fun barrier(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    /**
     * barrier answers only with the reward, so the in-a-row count in StormBean comes from this
     * separate call.
     */
    @FormUrlEncoded
    @POST("/barrier/barrierProgress")
    suspend fun barrierProgress(@FieldMap map: HashMap<String, String>): BaseResponse<StormBean>

    /**
     * Same pattern as barrier: the reward comes back here, the progress from
     * getOpenRedEnvelopesProgress.
     */
    @FormUrlEncoded
    @POST("/redEnvelopes/openRedEnvelopes")
    suspend fun openRedEnvelopes(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    /**
     * Shares StormBean with barrierProgress, so both challenges report progress in the same
     * continuityNumber field.
     */
    @FormUrlEncoded
    @POST("/redEnvelopes/getOpenRedEnvelopesProgress")
    suspend fun getOpenRedEnvelopesProgress(@FieldMap map: HashMap<String, String>): BaseResponse<StormBean>
    // endregion

    // region 步数挑战赛
    /**
     * 报名记录 for the stepNumber target.
     */
    @FormUrlEncoded
    @POST("/competition/getEntryRecord")
    suspend fun getEntryRecord(@FieldMap map: HashMap<String, Int>): BaseResponse<RaceBean>

    /**
     * 报名 the stepNumber target.
     */
    @FormUrlEncoded
    @POST("/competition/joinRace")
    suspend fun joinRace(@FieldMap map: HashMap<String, Int>): BaseResponse<GetGoldBean>
    // endregion

    // region 打卡
    @FormUrlEncoded
    @POST("/clockIn/checkClockIn")
    suspend fun checkClockIn(@FieldMap map: HashMap<String, String>): BaseResponse<ClockInInfoBean>

    /**
     * Pairs with checkClockIn, whose ClockInInfoBean says whether a claim is open; this call
     * answers with the gold reward fields.
     */
    @FormUrlEncoded
    @POST("/clockIn/receiveClockInPoint")
    suspend fun receiveClockInPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * Health clock-in answers with its own types, HealthClockInBean here and RedPacketCoinData for
     * the claim, not GetGoldBean.
     */
    @FormUrlEncoded
    @POST("/healthClockIn/getHealthClockInInfo")
    suspend fun getHealthClockInInfo(@FieldMap map: HashMap<String, String>): BaseResponse<HealthClockInBean>

    @FormUrlEncoded
    @POST("/healthClockIn/getHealthClockInReward")
    suspend fun getHealthClockInReward(@FieldMap map: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * setStepClockinTarget answers with the same StepClockinInfoBean, so setting a target also
     * returns the state; the reward claim answers with BarrierBean instead.
     */
    @FormUrlEncoded
    @POST("/stepClockin/getStepClockinInfo")
    suspend fun getStepClockinInfo(@FieldMap map: HashMap<String, String>): BaseResponse<StepClockinInfoBean>

    /**
     * 设置打卡目标步数 (stepNumber).
     */
    @FormUrlEncoded
    @POST("/stepClockin/setStepClockinTarget")
    suspend fun setStepClockinTarget(@FieldMap map: HashMap<String, String>): BaseResponse<StepClockinInfoBean>

    /**
     * 领取打卡奖励 for the steps walked (stepNumber).
     */
    @FormUrlEncoded
    @POST("/stepClockin/getStepClockinRewards")
    suspend fun getStepClockinRewards(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>
    // endregion

    // region 成语
    /**
     * 按关卡号 (number) 取题
     */
    @FormUrlEncoded
    @POST("/idiom/getIdiomDetail")
    suspend fun getIdiomDetail(@FieldMap map: HashMap<String, String>): BaseResponse<IdiomGuessDetail>

    /**
     * Answers with the same IdiomGuessDetail as getIdiomDetail, so one parser reads both.
     */
    @FormUrlEncoded
    @POST("/idiom/idiomGuessDetail")
    suspend fun idiomGuessDetail(@FieldMap map: HashMap<String, String>): BaseResponse<IdiomGuessDetail>

    /**
     * 提交答案: idiomGuessId and answer.
     */
    @FormUrlEncoded
    @POST("/idiom/submitAnswer")
    suspend fun submitAnswer(@FieldMap map: HashMap<String, String>): BaseResponse<SubmitAnswer>

    /**
     * Gives one character per step, which shows the numbers receiveExtraRewardNumber can still
     * claim.
     */
    @FormUrlEncoded
    @POST("/idiom/idiomExtraRewardStatus")
    suspend fun idiomExtraRewardStatus(@FieldMap map: HashMap<String, String>): BaseResponse<IdiomExtraRewardBean>

    /**
     * 领取第 number 档额外奖励
     */
    @FormUrlEncoded
    @POST("/idiom/receiveExtraRewardNumber")
    suspend fun receiveExtraRewardNumber(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * Same GetGoldBean answer as receiveExtraRewardNumber.
     */
    @FormUrlEncoded
    @POST("/idiom/receiveExtraRewardPoint")
    suspend fun receiveExtraRewardPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>
    // endregion

    // region 幸运扭蛋
    @FormUrlEncoded
    @POST("/luckyCapsule/getLuckyCapsuleInfo")
    suspend fun getLuckyCapsuleInfo(@FieldMap map: HashMap<String, String>): BaseResponse<LuckyCapsuleInfoBean>

    /**
     * 抽一次扭蛋
     */
    @FormUrlEncoded
    @POST("/luckyCapsule/getLuckyCapsuleRewards")
    suspend fun getLuckyCapsuleRewards(@FieldMap map: HashMap<String, String>): BaseResponse<LuckyCapsuleRewardsBean>

    /**
     * 扭蛋奖励翻倍 (doublePointSecret of the draw).
     */
    @FormUrlEncoded
    @POST("/luckyCapsule/getDoubleCapsuleRewards")
    suspend fun getDoubleCapsuleRewards(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    /**
     * 看视频加一次扭蛋机会
     */
    @FormUrlEncoded
    @POST("/luckyCapsule/seeViedoAddLuckyCapsuleNum")
    suspend fun seeViedoAddLuckyCapsuleNum(@FieldMap map: HashMap<String, String>): BaseResponse<LuckyCapsuleInfoBean>
    // endregion

    // region 刮刮卡、大转盘
    @FormUrlEncoded
    @POST("/guagua/getGuaGuaInfo")
    suspend fun getGuaGuaInfo(@FieldMap map: HashMap<String, String>): BaseResponse<GuaGuaBean>

    /**
     * GetGuaGuaBean has no remainNumber, so the number of cards left is read again through
     * getGuaGuaInfo.
     */
    @FormUrlEncoded
    @POST("/guagua/startGuaGua")
    suspend fun startGuaGua(@FieldMap map: HashMap<String, String>): BaseResponse<GetGuaGuaBean>

    /**
     * 看视频加刮卡次数
     */
    @FormUrlEncoded
    @POST("/guagua/addGuaGuaNum")
    suspend fun addGuaGuaNum(@FieldMap map: HashMap<String, String>): BaseResponse<GuaGuaBean>

    /**
     * Int map like pointInfo: each value is sent as its decimal string inside the encrypted JSON.
     */
    @FormUrlEncoded
    @POST("/turntable/turntableInfo")
    suspend fun turntableInfo(@FieldMap map: HashMap<String, Int>): BaseResponse<LuckBean>

    /**
     * GetLuckBean repeats timeSlot and mobileFragment from LuckBean, so the countdown and the
     * fragment count can be updated from the draw alone.
     */
    @FormUrlEncoded
    @POST("/turntable/turntableDraw")
    suspend fun turntableDraw(@FieldMap map: HashMap<String, String>): BaseResponse<GetLuckBean>
    // endregion

    // region 提现
    /**
     * 提现方式, sent with oaid, model and deviceStartTime.
     */
    @FormUrlEncoded
    @POST("/withdraw/getWithdrawMethod")
    suspend fun getWithdrawMethod(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawMethod>

    @FormUrlEncoded
    @POST("/withdraw/getWithdrawList")
    suspend fun getWithdrawList(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawMoney>

    /**
     * 提现申请: mobile, realName, idCardNo, withdrawMoney, oaid, withdrawMethod; tips and the new
     * balance come back.
     */
    @FormUrlEncoded
    @POST("/withdraw/withdrawSubmit")
    suspend fun withdrawSubmit(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * 修改提现信息 of withdrawApplyId.
     */
    @FormUrlEncoded
    @POST("/withdraw/withdrawEdit")
    suspend fun withdrawEdit(@FieldMap map: HashMap<String, String>): BaseResponse<Any>

    /**
     * 最近一次提现的结果
     */
    @FormUrlEncoded
    @POST("/withdraw/withdrawQueryResult")
    suspend fun withdrawQueryResult(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawLogBean>

    @FormUrlEncoded
    @POST("/withdraw/withdrawAgreement")
    suspend fun withdrawAgreement(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawAgreementBean>
    // endregion
}

/**
 * The main API service (built once, see [api]).
 */
fun getApi(): ApiService = api
