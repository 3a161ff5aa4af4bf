/*
 * Gson bean of three strings, each read from its annotated JSON key; absent keys stay null.
 */
package com.jallenia.base.data.bean;

import com.google.gson.annotations.SerializedName;

public class IpBean {
    /**
     * ip地址
     */
    @SerializedName("ip")
    public String ip;
    /**
     * ip城市
     */
    @SerializedName("ipCity")
    public String ipCity;
    @SerializedName("businessId")
    public String businessId;

}
