/*
 * Binds a sign-in item rooted at a ConstraintLayout after checking that seven children exist below
 * it: three images, one LinearLayout and three text views. bind walks them in a fixed order and
 * the first absent one ends it with a NullPointerException naming that resource. On success only
 * the root is stored and returned through getRoot.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class ViewSignItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewSignItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignItemBinding bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    // The label lets any failed lookup skip the return; id always holds the last id tried, so if
    // iv_ad_show, iv_img and iv_seize_gold_icon are found but ll_top is not, the message names
    // ll_top.
    missingId: {
      id = R.id.iv_ad_show;
      ImageView ivAdShow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdShow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_seize_gold_icon;
      ImageView ivSeizeGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeizeGoldIcon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tv_suspension;
      TextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      // The cast throws ClassCastException if every child is found but the root is not a
      // ConstraintLayout.
      return new ViewSignItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
