/*
 * Exposes a FrameLayout as a view binding's root; getRoot returns whatever the public root field
 * holds.
 */
package com.welvevan.aohang193.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRootHintpopupwindowBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
