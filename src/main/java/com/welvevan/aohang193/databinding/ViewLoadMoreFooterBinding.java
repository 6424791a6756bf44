/*
 * Exposes a public, caller-assigned RelativeLayout as this binding's root; getRoot returns the
 * field unchanged and inflates nothing itself.
 */
package com.welvevan.aohang193.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadMoreFooterBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
