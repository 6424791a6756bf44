/*
 * Wraps a bar layout whose root is a RelativeLayout and checks, when binding, that its two
 * required child views are present.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vaijf.ditu.daohang.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the required views in order and sets id before each lookup, so the failure path can
   * name the first view that is missing.
   */
  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = rootView.findViewById(R.id.imgClickFinish);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(R.id.mTitle);
      if (mTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root view is not a RelativeLayout.
      return new IncludeBarBinding((RelativeLayout) rootView, imgClickFinish, mTitle);
    }
    // getResourceName turns the numeric ID into its resource name, which is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
