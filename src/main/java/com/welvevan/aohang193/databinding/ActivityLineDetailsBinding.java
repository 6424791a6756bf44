/*
 * Gathers the map screen's views from its inflated root in one pass. Top-level views are looked up
 * across the whole tree, while the six views of one included section are looked up only under that
 * section's own root and grouped in the nested BusDetails holder. The constructor ends with
 * setRootTag, after every field, busLayout included, is set. Nothing is bound or observed; screen
 * code only reads the fields.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.view.WarpLinearLayout;

/**
 * Binding for activity_line_details: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityLineDetailsBinding extends LookupBinding {
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearchBack;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivTraffic;
    /**
     * Typed TextView, not ImageView, although it shares the iv prefix with its neighbours, so
     * image setters on it do not compile.
     */
    @NonNull
    public final TextView ivMapStyle;
    @NonNull
    public final TextView btAdd;
    @NonNull
    public final TextView btMinus;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHomeName;
    @NonNull
    public final TextView tvHomeAddress;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSetHome;
    @NonNull
    public final LinearLayout llBottomSheet;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llExtra;
    @NonNull
    public final LinearLayout llMapTool;
    @NonNull
    public final LinearLayout llNavigation;
    @NonNull
    public final LinearLayout llPoiAction;
    @NonNull
    public final LinearLayout llPoiInfo;
    @NonNull
    public final LinearLayout llRoute;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSetHome;
    @NonNull
    public final LinearLayout llStreet;
    @NonNull
    public final LinearLayout llTraffic;
    @NonNull
    public final BusDetails busLayout;

    /**
     * The fields are assigned in declaration order. Because each is final, it must be assigned
     * exactly once here, so a new field needs its own lookup line or the class will not compile.
     */
    public ActivityLineDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Found like the others. The binding calls no method on it beyond the lookup, so any setup
        // the map view needs is left to whoever holds the binding.
        mapView = root.findViewById(R.id.mapView);
        adContainer = root.findViewById(R.id.adContainer);
        ivBack = root.findViewById(R.id.ivBack);
        ivSearchBack = root.findViewById(R.id.ivSearchBack);
        ivLocation = root.findViewById(R.id.ivLocation);
        ivCollect = root.findViewById(R.id.ivCollect);
        ivTraffic = root.findViewById(R.id.ivTraffic);
        ivMapStyle = root.findViewById(R.id.ivMapStyle);
        btAdd = root.findViewById(R.id.btAdd);
        btMinus = root.findViewById(R.id.btMinus);
        tvName = root.findViewById(R.id.tvName);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvHomeName = root.findViewById(R.id.tvHomeName);
        tvHomeAddress = root.findViewById(R.id.tvHomeAddress);
        tvSearch = root.findViewById(R.id.tvSearch);
        tvSetHome = root.findViewById(R.id.tvSetHome);
        llBottomSheet = root.findViewById(R.id.llBottomSheet);
        llBottom = root.findViewById(R.id.llBottom);
        llExtra = root.findViewById(R.id.llExtra);
        llMapTool = root.findViewById(R.id.llMapTool);
        llNavigation = root.findViewById(R.id.llNavigation);
        llPoiAction = root.findViewById(R.id.llPoiAction);
        llPoiInfo = root.findViewById(R.id.llPoiInfo);
        llRoute = root.findViewById(R.id.llRoute);
        llSearch = root.findViewById(R.id.llSearch);
        llSetHome = root.findViewById(R.id.llSetHome);
        llStreet = root.findViewById(R.id.llStreet);
        llTraffic = root.findViewById(R.id.llTraffic);
        // The include's root is found first and handed to BusDetails, whose lookups then start
        // there. If no view has id busLayout, BusDetails receives null and its first findViewById
        // throws NullPointerException, so the constructor fails before setRootTag.
        busLayout = new BusDetails(root.findViewById(R.id.busLayout));
        setRootTag(root);
    }

    /** The views of the included layout with id busLayout. */
    public static final class BusDetails {
        @NonNull
        public final WarpLinearLayout llBusLine;
        @NonNull
        public final LinearLayout llExpand;
        @NonNull
        public final LinearLayout llStartNavi;
        @NonNull
        public final RecyclerView rvBusDetails;
        @NonNull
        public final TextView tvBusInfo;
        @NonNull
        public final TextView tvWalkDis;

        /**
         * Package-private, so only code in this package can build one. Searching from the
         * include's root keeps ids such as llExpand or tvWalkDis from matching a same-id view
         * elsewhere on the screen. findViewById checks root itself first, then its descendants.
         */
        BusDetails(View root) {
            llBusLine = root.findViewById(R.id.llBusLine);
            llExpand = root.findViewById(R.id.llExpand);
            llStartNavi = root.findViewById(R.id.llStartNavi);
            rvBusDetails = root.findViewById(R.id.rvBusDetails);
            tvBusInfo = root.findViewById(R.id.tvBusInfo);
            tvWalkDis = root.findViewById(R.id.tvWalkDis);
        }
    }
}
