package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_privacy: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityPrivacyBinding extends LookupBinding {
    @NonNull
    public final FrameLayout adContainer;

    /**
     * The single lookup. adContainer must be a FrameLayout under root, or the cast throws
     * ClassCastException here.
     */
    public ActivityPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
    }
}
