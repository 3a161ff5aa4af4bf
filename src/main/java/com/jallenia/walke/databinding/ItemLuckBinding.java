/*
 * Wraps a LinearLayout row once bind has confirmed that its two image views and its description
 * text view exist below it. The children are checked but not stored, so the root is the only view
 * this binding gives back. A missing child ends bind with a NullPointerException naming that
 * child's resource.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class ItemLuckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemLuckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckBinding bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    // A break jumps past the return to the throw with id still set to the lookup that failed; for
    // example, if both images exist but tv_des_item does not, id is R.id.tv_des_item.
    missingId: {
      id = R.id.iv_luck_glod;
      ImageView ivLuckGlod = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckGlod == null) {
        break missingId;
      }

      id = R.id.iv_luck_mobile;
      ImageView ivLuckMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckMobile == null) {
        break missingId;
      }

      id = R.id.tv_des_item;
      TextView tvDesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDesItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemLuckBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
