/*
 * View binding whose getRoot returns the RelativeLayout stored in the public rootView field,
 * exposing this dialog's root through ViewBinding.
 */
package com.welvevan.aohang193.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogStreetBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
