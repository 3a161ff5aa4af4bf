package com.jallenia.base.data.bean;

import a4.c;

/**
 * Clock-in state: steps required and the current status code.
 */
public class StepClockinInfoBean {
    /**
     * 打卡需要步数
     */
    @c("stepNumber")
    public int stepNumber;
    /**
     * 打卡状态
     */
    @c("status")
    public int status;

}
