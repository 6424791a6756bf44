/*
 * Exposes a RelativeLayout as a view binding's root; getRoot returns whatever the public root
 * field holds.
 */
package com.welvevan.aohang193.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InforwindowLineBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
