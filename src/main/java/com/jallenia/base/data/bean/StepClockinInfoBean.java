/*
 * Gson bean of two ints read from stepNumber and status; either stays 0 when its key is absent.
 */
package com.jallenia.base.data.bean;

import com.google.gson.annotations.SerializedName;

public class StepClockinInfoBean {
    /**
     * 打卡需要步数
     */
    @SerializedName("stepNumber")
    public int stepNumber;
    /**
     * 打卡状态
     */
    @SerializedName("status")
    public int status;

}
