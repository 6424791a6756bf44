/*
 * View binding whose getRoot returns the LinearLayout stored in the public rootView field,
 * exposing this dialog's root through ViewBinding.
 */
package com.welvevan.aohang193.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogStyleBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
