/*
 * Looks up the views of a search screen under the inflated root: an input, back, clear and search
 * controls, a refreshable result list with its empty and tip texts, and an ad area. The lookups
 * run once, and setRootTag is called after them. Field names are chosen freely; only the ids
 * passed to findViewById tie the fields to the layout.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_sea_add_lk: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind). clearButton and searchButton carry the ids ivClear and
 * tvSearchs, which the screen's onClick switches on.
 */
public class ActivitySeaAddLkBinding extends LookupBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final LinearLayout adLinearLayout;

    public ActivitySeaAddLkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        searchEdit = root.findViewById(R.id.searchEdit);
        backButton = root.findViewById(R.id.backButton);
        // The field names stay the same even if the ids change. Renaming ivClear or tvSearchs in
        // the layout therefore means changing these two lookups and any onClick cases that compare
        // against those ids.
        clearButton = root.findViewById(R.id.ivClear);
        searchButton = root.findViewById(R.id.tvSearchs);
        emptyView = root.findViewById(R.id.emptyView);
        tipText = root.findViewById(R.id.tipText);
        recyclerView = root.findViewById(R.id.recyclerView);
        // SmartRefreshLayout comes from the SmartRefreshLayout library. A mismatched view class
        // fails at construction with ClassCastException, and a missing id leaves the field null.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        resultContainer = root.findViewById(R.id.resultContainer);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        setRootTag(root);
    }
}
