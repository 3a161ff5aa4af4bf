package com.jallenia.base.data.bean;

import a4.c;

/**
 * Client IP data; any field may be null when its key is missing.
 */
public class IpBean {
    /**
     * ip地址
     */
    @c("ip")
    public String ip;
    /**
     * ip城市
     */
    @c("ipCity")
    public String ipCity;
    @c("businessId")
    public String businessId;

}
