/*
 * Exposes a public, caller-assigned LinearLayout as this binding's root; getRoot returns the field
 * unchanged and inflates nothing itself.
 */
package com.welvevan.aohang193.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayResultBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
