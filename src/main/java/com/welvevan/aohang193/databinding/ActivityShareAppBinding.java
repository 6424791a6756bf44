/*
 * Holds typed references to the share screen's views. A subclass maps them from the inflated
 * layout and passes them, plus a binding for an included bar, into the constructor, which stores
 * four of them as public final fields.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final TextView shareButtonTextView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView shareIconImageView;

    public ActivityShareAppBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , com.welvevan.aohang193.databinding.IncludeBarBinding algUnit
        , android.widget.TextView btnShared
        , android.widget.RelativeLayout container
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout linLayoutShareds
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.shareButtonTextView = btnShared;
        // container is the layout's root; the subclass passes slot 0 here and later clears its tag
        // through this field.
        this.rootLayout = container;
        this.shareIconImageView = ivIcon;
    }
}
