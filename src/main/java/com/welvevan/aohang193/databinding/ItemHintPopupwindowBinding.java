/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns the public root field exactly
 * as it is set.
 */
package com.welvevan.aohang193.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHintPopupwindowBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
