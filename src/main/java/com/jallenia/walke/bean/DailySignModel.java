/*
 * Pairs a millisecond value with a count through getters and setters, with no checks on either
 * value.
 */
package com.jallenia.walke.bean;

public class DailySignModel {

    /**
     * Package-private, so classes in this package can read and write these fields without the
     * setters.
     */
    long signMills;
    int signTimes;

    public DailySignModel(long signMills, int signTimes) {
        this.signMills = signMills;
        this.signTimes = signTimes;
    }

    public long getSignMills() {
        return signMills;
    }

    public int getSignTimes() {
        return signTimes;
    }

    public void setSignMills(long signMills) {
        this.signMills = signMills;
    }

    public void setSignTimes(int signTimes) {
        this.signTimes = signTimes;
    }
}
