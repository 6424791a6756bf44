/*
 * Holds the tools screen's ad container and root layout, passed in by a subclass; the constructor
 * also receives a binding for an included bar.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToolsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityToolsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , com.welvevan.aohang193.databinding.IncludeBarBinding algUnit
        , android.widget.RelativeLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        // Both fields are final and set once here, after super has run.
        this.adLinearLayout = adLinearLayout;
        this.rootLayout = container;
    }
}
