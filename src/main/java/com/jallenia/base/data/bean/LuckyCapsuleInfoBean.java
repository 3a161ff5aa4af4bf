package com.jallenia.base.data.bean;

import a4.c;

import java.util.ArrayList;

/**
 * The draw values list is null when the response omits it.
 */
public class LuckyCapsuleInfoBean {
    @c("drawValue")
    public ArrayList<Integer> drawValue;
    @c("multiple")
    public int multiple;
    @c("status")
    public int status;

}
