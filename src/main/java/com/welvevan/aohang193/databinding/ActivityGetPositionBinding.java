/*
 * Holds the eleven views of the get-position screen, found by id under the root in the
 * constructor. These are an AMap MapView, back, locate, copy and zoom controls, address and
 * coordinate texts, and an ad container. None of them is reassigned after construction.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.amap.api.maps.MapView;
import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_get_position: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityGetPositionBinding extends LookupBinding {
    /**
     * An AMap MapView only draws once the screen forwards its lifecycle calls, starting with
     * onCreate, to it.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnLocation;
    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final TextView btnZoomIn;
    @NonNull
    public final TextView btnZoomOut;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvApprovalNumber;
    @NonNull
    public final FrameLayout adContainer;

    public ActivityGetPositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        btnBack = root.findViewById(R.id.btnBack);
        btnLocation = root.findViewById(R.id.btnLocation);
        btnCopy = root.findViewById(R.id.btnCopy);
        btnZoomIn = root.findViewById(R.id.btnZoomIn);
        btnZoomOut = root.findViewById(R.id.btnZoomOut);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvLatitude = root.findViewById(R.id.tvLatitude);
        tvLongitude = root.findViewById(R.id.tvLongitude);
        tvApprovalNumber = root.findViewById(R.id.tvApprovalNumber);
        adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
    }
}
