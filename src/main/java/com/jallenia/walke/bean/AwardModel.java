/*
 * Holds one award entry: a title, a bitmap, a percent value and an index, all set by the
 * constructor and each replaceable through its setter.
 */
package com.jallenia.walke.bean;

import android.graphics.Bitmap;

public class AwardModel {

    private String title;

    /**
     * The bitmap is held by reference, so setContent only swaps the reference and does not copy
     * the image or touch the old one.
     */
    private Bitmap content;

    private double percent;

    private int index;

    public AwardModel(String title, Bitmap content, double percent, int index) {
        this.title = title;
        this.content = content;
        this.percent = percent;
        this.index = index;
    }

    public Bitmap getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public double getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(Bitmap content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
