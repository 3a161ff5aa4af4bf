/*
 * Gson bean pairing an integer list with two ints; missing keys leave the list null and the ints
 * 0.
 */
package com.jallenia.base.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LuckyCapsuleInfoBean {
    @SerializedName("drawValue")
    public ArrayList<Integer> drawValue;
    @SerializedName("multiple")
    public int multiple;
    @SerializedName("status")
    public int status;

}
