package com.jallenia.base.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 上报平台配置
 */
public class ReportBean {
    /**
     * 上报平台id
     */
    @SerializedName("reportPlan")
    public Integer reportPlan;
    /**
     * cvr上报平台id
     */
    @SerializedName("cvrPlanId")
    public Integer cvrPlanId;
    /**
     * cpm上报平台id
     */
    @SerializedName("cpmComplete")
    public Integer cpmComplete;
    /**
     * cpm激活上报平台id
     */
    @SerializedName("activateNeedCpm")
    public Integer activateNeedCpm;
    /**
     * 视频1cpm上报平台id
     */
    @SerializedName("videoCpmComplete1")
    public Integer videoCpmComplete1;
    /**
     * 视频2cpm上报平台id
     */
    @SerializedName("videoCpmComplete2")
    public Integer videoCpmComplete2;
    /**
     * 视频3cpm上报平台id
     */
    @SerializedName("videoCpmComplete3")
    public Integer videoCpmComplete3;

}
