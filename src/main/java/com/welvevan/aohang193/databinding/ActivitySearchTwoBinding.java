/*
 * Holds typed references to the second search screen's views. A subclass maps views from the
 * inflated layout and passes them positionally into the constructor. The constructor copies
 * selected ones into public final fields under descriptive names, so callers read the views
 * directly from these fields after construction.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevan.aohang193.view.LoadMoreListView;

public abstract class ActivitySearchTwoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final RelativeLayout cardResultLayout;
    @NonNull
    public final AppCompatEditText addressEditText;
    @NonNull
    public final ImageView clearImageView;
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final LinearLayout noHistoryDataLayout;
    /**
     * Filled from the argument also named historyListView; the subclass supplies it from the
     * recHistory slot, so that view must be a ListView.
     */
    @NonNull
    public final ListView historyListView;
    /**
     * Receives the recView argument, which holds the results and is a separate view from the
     * history list above.
     */
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final LoadMoreListView searchListView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final ImageView cleanAllImageView;
    @NonNull
    public final TextView searchTextView;

    /**
     * The parameter order is the contract that the subclass's super call must follow. Parameter
     * names carry layout ids while fields use descriptive names; for example, etAddress becomes
     * addressEditText and returnFinish becomes backImageView.
     */
    public ActivitySearchTwoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView algiimg23
        , android.widget.TextView algint2
        , android.widget.TextView algint4
        , android.widget.LinearLayout banner
        , android.widget.RelativeLayout cardResult
        , androidx.appcompat.widget.AppCompatEditText etAddress
        , android.widget.ImageView ivClear
        , android.widget.RelativeLayout linNotDatas
        , android.widget.LinearLayout linNotDatasHistory
        , android.widget.ListView historyListView
        , androidx.recyclerview.widget.RecyclerView recView
        , android.widget.ImageView returnFinish
        , com.welvevan.aohang193.view.LoadMoreListView searListView
        , android.widget.RelativeLayout searchLinLayout
        , android.widget.ImageView tvCleanAll
        , android.widget.TextView tvSearchs
    ) {
        // super must run first; only afterwards is each final field assigned, exactly once.
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = banner;
        this.cardResultLayout = cardResult;
        this.addressEditText = etAddress;
        this.clearImageView = ivClear;
        this.noDataLayout = linNotDatas;
        this.noHistoryDataLayout = linNotDatasHistory;
        this.historyListView = historyListView;
        this.resultRecyclerView = recView;
        this.backImageView = returnFinish;
        this.searchListView = searListView;
        this.searchLayout = searchLinLayout;
        this.cleanAllImageView = tvCleanAll;
        this.searchTextView = tvSearchs;
    }
}
