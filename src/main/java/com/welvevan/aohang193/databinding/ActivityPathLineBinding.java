/*
 * Resolves the views of a screen with start and end inputs, three mode tabs, shortcut, history and
 * search-result panels, several lists and a map, all from its inflated root. Top-level views are
 * found across the whole tree. The route summary's twelve views are found only under their
 * included section and grouped in RouteDetails. setRootTag runs after all lookups, the nested one
 * included.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.view.LoadMoreListView;

/**
 * Binding for activity_path_line: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityPathLineBinding extends LookupBinding {
    @NonNull
    public final MapView mapView;
    @NonNull
    public final EditText etStart;
    @NonNull
    public final EditText etEnd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClearStart;
    @NonNull
    public final ImageView ivClearEnd;
    @NonNull
    public final ImageView ivTabDrive;
    @NonNull
    public final ImageView ivTabBus;
    @NonNull
    public final ImageView ivTabWalk;
    /**
     * ivSwitch, ivEditHome and ivEditCompany are TextViews, not ImageViews. The field types, not
     * the prefixes, decide which methods callers can use without a cast.
     */
    @NonNull
    public final TextView ivSwitch;
    @NonNull
    public final TextView ivEditHome;
    @NonNull
    public final TextView ivEditCompany;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvClearHistory;
    @NonNull
    public final TextView tvHistoryEmpty;
    @NonNull
    public final TextView tvApprovalNumber;
    @NonNull
    public final TextView tvTabDrive;
    @NonNull
    public final TextView tvTabBus;
    @NonNull
    public final TextView tvTabWalk;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutRouteInfo;
    @NonNull
    public final LinearLayout layoutTabDrive;
    @NonNull
    public final LinearLayout layoutTabBus;
    @NonNull
    public final LinearLayout layoutTabWalk;
    @NonNull
    public final LinearLayout layoutShortcuts;
    @NonNull
    public final LinearLayout layoutHome;
    @NonNull
    public final LinearLayout layoutCompany;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final LinearLayout layoutHistory;
    @NonNull
    public final LinearLayout layoutHistoryHeader;
    @NonNull
    public final LinearLayout layoutSearchResult;
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final LinearLayout layoutBusRoute;
    @NonNull
    public final LinearLayout layoutNavigation;
    @NonNull
    public final ListView lvHistory;
    /**
     * Despite the rv prefix this is a ListView, so it takes a ListAdapter rather than a
     * RecyclerView adapter.
     */
    @NonNull
    public final ListView rvBusRoute;
    @NonNull
    public final LoadMoreListView lvSearchResult;
    /**
     * focusSink and focusAnchor are typed as plain View, so any view class in the layout satisfies
     * the lookup, and callers get only View methods without a cast.
     */
    @NonNull
    public final View focusSink;
    @NonNull
    public final View focusAnchor;
    /**
     * Holds the included section's views rather than a view itself, so callers reach them as
     * includeRouteDetails.tvRouteTime1 and the like.
     */
    @NonNull
    public final RouteDetails includeRouteDetails;

    public ActivityPathLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        mapView = root.findViewById(R.id.mapView);
        etStart = root.findViewById(R.id.etStart);
        etEnd = root.findViewById(R.id.etEnd);
        ivBack = root.findViewById(R.id.ivBack);
        ivClearStart = root.findViewById(R.id.ivClearStart);
        ivClearEnd = root.findViewById(R.id.ivClearEnd);
        ivTabDrive = root.findViewById(R.id.ivTabDrive);
        ivTabBus = root.findViewById(R.id.ivTabBus);
        ivTabWalk = root.findViewById(R.id.ivTabWalk);
        ivSwitch = root.findViewById(R.id.ivSwitch);
        ivEditHome = root.findViewById(R.id.ivEditHome);
        ivEditCompany = root.findViewById(R.id.ivEditCompany);
        tvHome = root.findViewById(R.id.tvHome);
        tvCompany = root.findViewById(R.id.tvCompany);
        tvClearHistory = root.findViewById(R.id.tvClearHistory);
        tvHistoryEmpty = root.findViewById(R.id.tvHistoryEmpty);
        tvApprovalNumber = root.findViewById(R.id.tvApprovalNumber);
        tvTabDrive = root.findViewById(R.id.tvTabDrive);
        tvTabBus = root.findViewById(R.id.tvTabBus);
        tvTabWalk = root.findViewById(R.id.tvTabWalk);
        layoutTop = root.findViewById(R.id.layoutTop);
        layoutRouteInfo = root.findViewById(R.id.layoutRouteInfo);
        layoutTabDrive = root.findViewById(R.id.layoutTabDrive);
        layoutTabBus = root.findViewById(R.id.layoutTabBus);
        layoutTabWalk = root.findViewById(R.id.layoutTabWalk);
        layoutShortcuts = root.findViewById(R.id.layoutShortcuts);
        layoutHome = root.findViewById(R.id.layoutHome);
        layoutCompany = root.findViewById(R.id.layoutCompany);
        layoutCollect = root.findViewById(R.id.layoutCollect);
        layoutHistory = root.findViewById(R.id.layoutHistory);
        layoutHistoryHeader = root.findViewById(R.id.layoutHistoryHeader);
        layoutSearchResult = root.findViewById(R.id.layoutSearchResult);
        layoutNoData = root.findViewById(R.id.layoutNoData);
        layoutBusRoute = root.findViewById(R.id.layoutBusRoute);
        layoutNavigation = root.findViewById(R.id.layoutNavigation);
        lvHistory = root.findViewById(R.id.lvHistory);
        rvBusRoute = root.findViewById(R.id.rvBusRoute);
        // LoadMoreListView is a project class. The implicit cast from findViewById requires the
        // layout to declare lvSearchResult with that class or a subclass.
        lvSearchResult = root.findViewById(R.id.lvSearchResult);
        focusSink = root.findViewById(R.id.focusSink);
        focusAnchor = root.findViewById(R.id.focusAnchor);
        // The included section's root is resolved first, and its twelve views are then searched
        // only below it, so an id repeated elsewhere on the screen cannot be picked up. If the
        // include id is absent, RouteDetails gets null and throws NullPointerException on its
        // first lookup.
        includeRouteDetails = new RouteDetails(root.findViewById(R.id.includeRouteDetails));
        setRootTag(root);
    }

    /** The views of the included layout with id includeRouteDetails. */
    public static final class RouteDetails {
        @NonNull
        public final ImageView ivExpand;
        @NonNull
        public final LinearLayout layoutRoute1;
        @NonNull
        public final LinearLayout layoutRoute2;
        @NonNull
        public final LinearLayout layoutRoute3;
        @NonNull
        public final TextView tvRouteTime1;
        @NonNull
        public final TextView tvRouteTime2;
        @NonNull
        public final TextView tvRouteTime3;
        @NonNull
        public final TextView tvRouteDistance1;
        @NonNull
        public final TextView tvRouteDistance2;
        @NonNull
        public final TextView tvRouteDistance3;
        @NonNull
        public final TextView btnStartNavi;
        @NonNull
        public final RecyclerView rvRouteDetails;

        /**
         * Package-private, so only code in this package constructs it. It keeps no reference to
         * root, only the twelve resolved views, each final and set once.
         */
        RouteDetails(View root) {
            ivExpand = root.findViewById(R.id.ivExpand);
            layoutRoute1 = root.findViewById(R.id.layoutRoute1);
            layoutRoute2 = root.findViewById(R.id.layoutRoute2);
            layoutRoute3 = root.findViewById(R.id.layoutRoute3);
            tvRouteTime1 = root.findViewById(R.id.tvRouteTime1);
            tvRouteTime2 = root.findViewById(R.id.tvRouteTime2);
            tvRouteTime3 = root.findViewById(R.id.tvRouteTime3);
            tvRouteDistance1 = root.findViewById(R.id.tvRouteDistance1);
            tvRouteDistance2 = root.findViewById(R.id.tvRouteDistance2);
            tvRouteDistance3 = root.findViewById(R.id.tvRouteDistance3);
            btnStartNavi = root.findViewById(R.id.btnStartNavi);
            rvRouteDetails = root.findViewById(R.id.rvRouteDetails);
        }
    }
}
