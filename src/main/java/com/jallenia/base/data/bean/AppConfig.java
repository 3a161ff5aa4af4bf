package com.jallenia.base.data.bean;

import a4.c;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfig implements Serializable {
    @c("challengeRoundParams")
    public ArrayList<ChallengeRoundParams> challengeRoundParams;
    @c("signParams")
    public ArrayList<SignParams> signParams;
    @c("turntableDrawParams")
    public ArrayList<TurntableDrawParams> turntableDrawParams;
    @c("idiomExtraRewardParams")
    public ArrayList<IdiomExtraRewardParams> idiomExtraRewardParams;
    @c("pointReduceParams")
    public PointReduceParams pointReduceParams;
    /**
     * Sequence values as sent by the server; entries may be null.
     */
    @c("h5Sequence")
    public ArrayList<Integer> h5Sequence;
    @c("stepNumberLimit")
    public int stepNumberLimit;
    /**
     * It is a double, so fractional multipliers are kept.
     */
    @c("stepNumberTimes")
    public double stepNumberTimes;
    /**
     * Boxed array: a missing JSON element leaves entries null.
     */
    @c("barrierRewardParams")
    public Integer[] barrierRewardParams;
    @c("barrierFragment")
    public int barrierFragment;
    @c("receiveMobileFragment")
    public int receiveMobileFragment;
    /**
     * 广告开关
     */
    @c("advertising")
    public int advertising;
    /**
     * 隐私协议弹窗链接
     */
    @c("privacyAgreeUrl")
    public String privacyAgreeUrl = "";
    /**
     * 服务条款弹窗链接
     */
    @c("serviceTermUrl")
    public String serviceTermUrl = "";
    /**
     * 分享链接
     */
    @c("shareUrl")
    public String shareUrl = "";
    /**
     * 读取ID
     */
    @c("readId")
    public String readId = "";
    /**
     * Defaults to an empty string so a missing key never leaves it null.
     */
    @c("appid")
    public String appid = "";
    /**
     * 首页H5链接
     */
    @c("indexH5Link")
    public String indexH5Link = "";
    /**
     * 首页H5显示开关
     */
    @c("indexH5Show")
    public int indexH5Show;
    /**
     * 提现参数
     */
    @c("withdrawParams")
    public ArrayList<Float> withdrawParams;
    /**
     * 随机红包，最小
     */
    @c("randomPointFrom")
    public int randomPointFrom;
    /**
     * 随机红包，最大
     */
    @c("randomPointTo")
    public int randomPointTo;
    /**
     * Limit paired with the randomPointFrom and randomPointTo range.
     */
    @c("randomPointLimit")
    public int randomPointLimit;
    /**
     * 红包兑换金额文案提示
     */
    @c("redPacketAmt")
    public String redPacketAmt = "";
    /**
     * 每日成语答题上限
     */
    @c("idiomDailyLimit")
    public int idiomDailyLimit = 50;


    /**
     * Per-round cost and reward; stepNumber is the steps needed to finish the round.
     */
    public static class ChallengeRoundParams implements Serializable {
        /**
         * 完成积分
         */
        @c("completePoint")

        public int completePoint;
        /**
         * 入场积分
         */
        @c("enterPoint")

        public int enterPoint;
        /**
         * 完成所需步数
         */
        @c("stepNumber")

        public int stepNumber;
    }

    /**
     * Sign-in reward: point is granted for the given day count.
     */
    public static class SignParams implements Serializable {
        @c("days")

        public int days;
        @c("point")

        public int point;
    }

    /**
     * One turntable slot; weight and twoWeight are doubles, so weights need not be whole numbers.
     */
    public static class TurntableDrawParams implements Serializable {
        @c("number")
        public int number;
        @c("type")
        public int type;
        /**
         * 被选中的权重
         */
        @c("weight")
        public double weight;
        /**
         * 二次选中权重
         */
        @c("twoWeight")
        public double twoWeight;
    }

    /**
     * Extra reward given after successGuessNum correct idiom answers.
     */
    public static class IdiomExtraRewardParams implements Serializable {
        @c("successGuessNum")
        public int successGuessNum;
        @c("rewardPoint")
        public int rewardPoint;
    }

    /**
     * pointArray and timesArray are read as parallel arrays of thresholds and multipliers.
     */
    public static class PointReduceParams implements Serializable {
        @c("pointArray")
        public Long[] pointArray;
        @c("timesArray")
        public Double[] timesArray;
    }

}
