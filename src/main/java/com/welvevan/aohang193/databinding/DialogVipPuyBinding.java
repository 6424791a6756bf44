/*
 * View binding whose getRoot returns the FrameLayout stored in the public rootView field, exposing
 * this dialog's root through ViewBinding.
 */
package com.welvevan.aohang193.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVipPuyBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
