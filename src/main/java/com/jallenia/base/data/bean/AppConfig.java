/*
 * Holds app configuration decoded by Gson, with each field bound to the JSON key in its
 * @SerializedName. The nested static classes type the elements of the lists and the
 * pointReduceParams object. The class has a no-argument constructor, so Gson keeps the field
 * initializers when a key is absent. Strings then stay empty and idiomDailyLimit stays 50, while
 * other numbers default to 0 and lists to null. Every nested class is also Serializable, since
 * Java serialization of AppConfig writes those objects and would fail otherwise.
 */
package com.jallenia.base.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfig implements Serializable {
    @SerializedName("challengeRoundParams")
    public ArrayList<ChallengeRoundParams> challengeRoundParams;
    @SerializedName("signParams")
    public ArrayList<SignParams> signParams;
    @SerializedName("turntableDrawParams")
    public ArrayList<TurntableDrawParams> turntableDrawParams;
    @SerializedName("idiomExtraRewardParams")
    public ArrayList<IdiomExtraRewardParams> idiomExtraRewardParams;
    @SerializedName("pointReduceParams")
    public PointReduceParams pointReduceParams;
    @SerializedName("h5Sequence")
    public ArrayList<Integer> h5Sequence;
    /**
     * This field is primitive, so a missing key reads as 0 rather than null. The same holds for
     * the other int and double fields.
     */
    @SerializedName("stepNumberLimit")
    public int stepNumberLimit;
    @SerializedName("stepNumberTimes")
    public double stepNumberTimes;
    /**
     * The elements are boxed, so a JSON null inside the array becomes a null entry, and unboxing
     * that entry would throw a NullPointerException.
     */
    @SerializedName("barrierRewardParams")
    public Integer[] barrierRewardParams;
    @SerializedName("barrierFragment")
    public int barrierFragment;
    @SerializedName("receiveMobileFragment")
    public int receiveMobileFragment;
    /**
     * 广告开关
     */
    @SerializedName("advertising")
    public int advertising;
    /**
     * 隐私协议弹窗链接
     */
    @SerializedName("privacyAgreeUrl")
    public String privacyAgreeUrl = "";
    /**
     * 服务条款弹窗链接
     */
    @SerializedName("serviceTermUrl")
    public String serviceTermUrl = "";
    /**
     * 分享链接
     */
    @SerializedName("shareUrl")
    public String shareUrl = "";
    /**
     * 读取ID
     */
    @SerializedName("readId")
    public String readId = "";
    @SerializedName("appid")
    public String appid = "";
    /**
     * 首页H5链接
     */
    @SerializedName("indexH5Link")
    public String indexH5Link = "";
    /**
     * 首页H5显示开关
     */
    @SerializedName("indexH5Show")
    public int indexH5Show;
    /**
     * 提现参数
     */
    @SerializedName("withdrawParams")
    public ArrayList<Float> withdrawParams;
    /**
     * 随机红包，最小
     */
    @SerializedName("randomPointFrom")
    public int randomPointFrom;
    /**
     * 随机红包，最大
     */
    @SerializedName("randomPointTo")
    public int randomPointTo;
    @SerializedName("randomPointLimit")
    public int randomPointLimit;
    /**
     * 红包兑换金额文案提示
     */
    @SerializedName("redPacketAmt")
    public String redPacketAmt = "";
    /**
     * 每日成语答题上限
     */
    @SerializedName("idiomDailyLimit")
    public int idiomDailyLimit = 50;


    /**
     * Gson creates one instance for each object in the challengeRoundParams array, and fields
     * absent from that object stay 0.
     */
    public static class ChallengeRoundParams implements Serializable {
        /**
         * 完成积分
         */
        @SerializedName("completePoint")

        public int completePoint;
        /**
         * 入场积分
         */
        @SerializedName("enterPoint")

        public int enterPoint;
        /**
         * 完成所需步数
         */
        @SerializedName("stepNumber")

        public int stepNumber;
    }

    public static class SignParams implements Serializable {
        @SerializedName("days")

        public int days;
        @SerializedName("point")

        public int point;
    }

    /**
     * Both weights are doubles stored exactly as read, and this class neither normalizes them nor
     * checks their sum.
     */
    public static class TurntableDrawParams implements Serializable {
        @SerializedName("number")
        public int number;
        @SerializedName("type")
        public int type;
        /**
         * 被选中的权重
         */
        @SerializedName("weight")
        public double weight;
        /**
         * 二次选中权重
         */
        @SerializedName("twoWeight")
        public double twoWeight;
    }

    public static class IdiomExtraRewardParams implements Serializable {
        @SerializedName("successGuessNum")
        public int successGuessNum;
        @SerializedName("rewardPoint")
        public int rewardPoint;
    }

    public static class PointReduceParams implements Serializable {
        /**
         * These are boxed arrays like barrierRewardParams, so null entries survive decoding. This
         * class does not tie the length of pointArray to the length of timesArray.
         */
        @SerializedName("pointArray")
        public Long[] pointArray;
        @SerializedName("timesArray")
        public Double[] timesArray;
    }

}
