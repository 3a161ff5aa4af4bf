/*
 * Binds a title-bar RelativeLayout after checking that its back image, right image and title text
 * exist below it, in that order. Only the root is kept. bind stops at the first missing child and
 * throws a NullPointerException naming its resource, and a root that is not a RelativeLayout fails
 * at the cast with ClassCastException.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    // If iv_back and iv_right are found but tv_title is not, id still holds R.id.tv_title when the
    // break reaches the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTopBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
