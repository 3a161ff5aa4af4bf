/*
 * Binds a daily sign-in earn item rooted at a LinearLayout after confirming that five children
 * exist below it: two images, one RelativeLayout and two text views. The lookups run in a fixed
 * order and the first one to come back null decides the error. Only the root is stored, and a root
 * of another type fails the final cast with ClassCastException.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class ViewDaySignEarnItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewDaySignEarnItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDaySignEarnItemBinding bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    // Each break carries the current id to the throw; e.g. with the two images and
    // ll_sign_item_lay present but tv_seize_gold_des absent, the message names tv_seize_gold_des
    // and tv_seize_gold_num is never looked up.
    missingId: {
      id = R.id.iv_seize_gold_ad;
      ImageView ivSeizeGoldAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeizeGoldAd == null) {
        break missingId;
      }

      id = R.id.iv_sign_finish_status;
      ImageView ivSignFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignFinishStatus == null) {
        break missingId;
      }

      id = R.id.ll_sign_item_lay;
      // The generic result is checked as a RelativeLayout on assignment, so a view with this id of
      // another type throws ClassCastException here instead of reaching the null check.
      RelativeLayout llSignItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llSignItemLay == null) {
        break missingId;
      }

      id = R.id.tv_seize_gold_des;
      TextView tvSeizeGoldDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeizeGoldDes == null) {
        break missingId;
      }

      id = R.id.tv_seize_gold_num;
      TextView tvSeizeGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeizeGoldNum == null) {
        break missingId;
      }

      return new ViewDaySignEarnItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
