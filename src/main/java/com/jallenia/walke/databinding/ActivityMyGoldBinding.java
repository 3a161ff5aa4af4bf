/*
 * Lets the sign-in page reach its sign cells and labels as fields. signItem1 to signItem6 share
 * one included cell layout, each wrapped in its own ViewSignItemBinding, while ll7 is a separate
 * ShapeLinearLayout.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * Holds the sign-in page views: the ad slot, back button, the two rows of day cells (six included
 * sign items), the day-7 row and the sign-day labels.
 */
public abstract class ActivityMyGoldBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAd;
    /**
     * ImageFilterView is an ImageView subclass, so calls such as setOnClickListener and
     * setImageResource work on it as usual.
     */
    @NonNull
    public final ImageFilterView ivBack;
    @NonNull
    public final ShapeLinearLayout ll7;
    @NonNull
    public final LinearLayout llRow1;
    @NonNull
    public final LinearLayout llRow2;
    /**
     * Code that updates a cell goes through that item's binding, and because all six share one
     * type, cell code can loop over them in order.
     */
    @NonNull
    public final ViewSignItemBinding signItem1;
    @NonNull
    public final ViewSignItemBinding signItem2;
    @NonNull
    public final ViewSignItemBinding signItem3;
    @NonNull
    public final ViewSignItemBinding signItem4;
    @NonNull
    public final ViewSignItemBinding signItem5;
    @NonNull
    public final ViewSignItemBinding signItem6;
    @NonNull
    public final TextView tvLastDay;
    @NonNull
    public final TextView tvLastDayStatus;
    @NonNull
    public final TextView tvTotalSignDay;

    public ActivityMyGoldBinding(Object _bindingComponent, View _root, FrameLayout flAd, ImageFilterView ivBack,
            ShapeLinearLayout ll7, LinearLayout llRow1, LinearLayout llRow2, ViewSignItemBinding signItem1,
            ViewSignItemBinding signItem2, ViewSignItemBinding signItem3, ViewSignItemBinding signItem4,
            ViewSignItemBinding signItem5, ViewSignItemBinding signItem6, TextView tvLastDay,
            TextView tvLastDayStatus, TextView tvTotalSignDay) {
        // Count 0 means no observed fields, so the sign state shows only what the page writes into
        // these views.
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.ll7 = ll7;
        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        // The six items come in numeric order; a swap here still compiles but shows one day's
        // state in another day's cell.
        this.signItem1 = signItem1;
        this.signItem2 = signItem2;
        this.signItem3 = signItem3;
        this.signItem4 = signItem4;
        this.signItem5 = signItem5;
        this.signItem6 = signItem6;
        this.tvLastDay = tvLastDay;
        this.tvLastDayStatus = tvLastDayStatus;
        this.tvTotalSignDay = tvTotalSignDay;
    }
}
