/*
 * Resolves eight views of one screen from its inflated root once, in the constructor, so screen
 * code reads them as fields instead of repeating findViewById. Each lookup searches the whole tree
 * under root, and setRootTag runs only after every field is assigned.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_hbjwd: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityHbjwdBinding extends LookupBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final LinearLayout layoutAltitude;
    @NonNull
    public final LinearLayout layoutPressure;

    public ActivityHbjwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById returns null when no view under root has the id, so the @NonNull fields
        // hold only if the layout defines every id. A view whose class does not fit the field's
        // type makes the implicit cast throw ClassCastException here, at construction.
        adContainer = root.findViewById(R.id.adContainer);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvAltitude = root.findViewById(R.id.tvAltitude);
        tvLatitude = root.findViewById(R.id.tvLatitude);
        tvLongitude = root.findViewById(R.id.tvLongitude);
        tvPressure = root.findViewById(R.id.tvPressure);
        layoutAltitude = root.findViewById(R.id.layoutAltitude);
        layoutPressure = root.findViewById(R.id.layoutPressure);
        setRootTag(root);
    }
}
