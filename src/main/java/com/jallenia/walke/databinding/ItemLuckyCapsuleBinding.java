/*
 * Validates a capsule row: bind checks that the background image and the number text exist below
 * the root, then casts the root to FrameLayout and returns nothing on success. A missing child
 * throws a NullPointerException naming its resource, and a root that is not a FrameLayout throws
 * ClassCastException at the cast.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.day.walker.R;

public final class ItemLuckyCapsuleBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

  @NonNull
  public static void bind(@NonNull View rootView) {
    // Every required child view must be present, else the missing id is reported
    int id;
    missingId: {
      id = R.id.must_bg_iv;
      ImageView mustBgIv = ViewBindings.findChildViewById(rootView, id);
      if (mustBgIv == null) {
        break missingId;
      }

      id = R.id.must_num_tv;
      TextView mustNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mustNumTv == null) {
        break missingId;
      }

      FrameLayout rootView0 = (FrameLayout) rootView;

      return;
    }
    // getResourceName yields the package:type/entry name of the id that failed, e.g. must_num_tv's
    // name when only the background image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
