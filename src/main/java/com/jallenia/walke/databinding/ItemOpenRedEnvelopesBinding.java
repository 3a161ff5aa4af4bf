package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.day.walker.R;

/**
 * The root is always null; bind only validates the views and builds no binding object.
 */
public final class ItemOpenRedEnvelopesBinding implements ViewBinding {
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

      id = R.id.must_not_opened_any;
      ShapeTextView mustNotOpenedAny = ViewBindings.findChildViewById(rootView, id);
      if (mustNotOpenedAny == null) {
        break missingId;
      }

      id = R.id.must_opened_tv;
      ShapeTextView mustOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (mustOpenedTv == null) {
        break missingId;
      }

      FrameLayout rootView0 = (FrameLayout) rootView;

      return;
    }
    // id is the last value assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
