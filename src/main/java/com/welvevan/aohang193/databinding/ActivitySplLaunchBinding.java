/*
 * Holds typed references to the launch screen's views. Four arrive through the constructor from a
 * subclass, while the ad container is looked up by id directly on root.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvevan.aohang193.view.BubbleView;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final TextView centerTextView;
    @NonNull
    public final BubbleView circleBubbleView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final RelativeLayout industryLayout;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    public ActivitySplLaunchBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView centerTv
        , com.welvevan.aohang193.view.BubbleView circleView
        , android.widget.ImageView imgIcons
        , android.widget.RelativeLayout industryActivity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.centerTextView = centerTv;
        this.circleBubbleView = circleView;
        this.iconImageView = imgIcons;
        this.industryLayout = industryActivity;
        // This view is not part of the mapped slots; it is found by id on root at construction,
        // and findViewById returns null when no descendant has that id.
        this.adContainer = root.findViewById(com.vaijf.ditu.daohang.R.id.adContainer);
    }
}
