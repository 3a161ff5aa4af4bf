/*
 * Keeps direct references to the clock-in page's views, so the activity can fill and toggle them
 * without looking up ids. Each one is set once in the constructor and never changes.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the clock-in page views: the header (back, title, date, user name, greeting), the
 * morning and night panels, the centre card with its images and the clock-in button.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDouble;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivImgDes;
    @NonNull
    public final ImageView ivTrigonum;
    @NonNull
    public final RelativeLayout rlButton;
    @NonNull
    public final RelativeLayout rlCenter;
    @NonNull
    public final RelativeLayout rlMorning;
    @NonNull
    public final RelativeLayout rlNight;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvButtonDes;
    @NonNull
    public final TextView tvClockinTime;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvYm;

    /**
     * The views come in the order the subclass passes them: images, relative layouts, the root
     * scroll view, then the text views.
     */
    public ActivityClockInBinding(Object _bindingComponent, View _root, ImageView ivBack, ImageView ivDouble,
            ImageView ivImg, ImageView ivImgDes, ImageView ivTrigonum, RelativeLayout rlButton,
            RelativeLayout rlCenter, RelativeLayout rlMorning, RelativeLayout rlNight, ScrollView scrollView,
            TextView tvButtonDes, TextView tvClockinTime, TextView tvDay, TextView tvDes, TextView tvTitle,
            TextView tvUserName, TextView tvYm) {
        // With no observed variables (count 0), nothing here re-binds when data changes; callers
        // set text and visibility themselves.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivDouble = ivDouble;
        this.ivImg = ivImg;
        this.ivImgDes = ivImgDes;
        this.ivTrigonum = ivTrigonum;
        this.rlButton = rlButton;
        this.rlCenter = rlCenter;
        this.rlMorning = rlMorning;
        this.rlNight = rlNight;
        this.scrollView = scrollView;
        // Seven text views of one type come in a row; swapping two arguments still compiles but
        // ties each field to the other label.
        this.tvButtonDes = tvButtonDes;
        this.tvClockinTime = tvClockinTime;
        this.tvDay = tvDay;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.tvYm = tvYm;
    }
}
