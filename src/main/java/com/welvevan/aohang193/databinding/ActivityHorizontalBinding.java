package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_horizontal: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityHorizontalBinding extends LookupBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView tvAngle;

    /**
     * Both ids are searched under root. If the layout lacks one, findViewById gives null, and the
     * NonNull field holds that null.
     */
    public ActivityHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
        tvAngle = root.findViewById(R.id.tvAngle);
        setRootTag(root);
    }
}
