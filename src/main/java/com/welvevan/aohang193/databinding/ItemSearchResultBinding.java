/*
 * Exposes a RelativeLayout as a view binding's root; getRoot hands back whatever the public root
 * field holds.
 */
package com.welvevan.aohang193.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
