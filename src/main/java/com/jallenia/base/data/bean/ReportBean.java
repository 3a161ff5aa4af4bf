package com.jallenia.base.data.bean;

import a4.c;

/**
 * 上报平台配置
 */
public class ReportBean {
    /**
     * 上报平台id
     */
    @c("reportPlan")
    public Integer reportPlan;
    /**
     * cvr上报平台id
     */
    @c("cvrPlanId")
    public Integer cvrPlanId;
    /**
     * cpm上报平台id
     */
    @c("cpmComplete")
    public Integer cpmComplete;
    /**
     * cpm激活上报平台id
     */
    @c("activateNeedCpm")
    public Integer activateNeedCpm;
    /**
     * 视频1cpm上报平台id
     */
    @c("videoCpmComplete1")
    public Integer videoCpmComplete1;
    /**
     * 视频2cpm上报平台id
     */
    @c("videoCpmComplete2")
    public Integer videoCpmComplete2;
    /**
     * 视频3cpm上报平台id
     */
    @c("videoCpmComplete3")
    public Integer videoCpmComplete3;

}
