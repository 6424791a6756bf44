/*
 * Holds sixteen views of a search layout that arrive already resolved. Unlike the lookup bindings,
 * it finds nothing itself: every view comes in through the constructor and is stored in a final
 * field of the same name. Being abstract over ViewDataBinding, it leaves the binding methods to a
 * subclass, which must resolve the views and pass them in the declared order.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevan.aohang193.view.LoadMoreListView;

/**
 * Binding for the search layout (activity_search3). Parameters follow id order; each view keeps
 * its id as field name.
 */
public abstract class ActivitySearch3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView algiimg23;
    @NonNull
    public final TextView algint2;
    @NonNull
    public final TextView algint4;
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final RelativeLayout cardResult;
    @NonNull
    public final AppCompatEditText etAddress;
    @NonNull
    public final RelativeLayout historyRelHeader;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RelativeLayout linNotDatas;
    @NonNull
    public final LinearLayout linNotDatasHistory;
    @NonNull
    public final RecyclerView recViewHistory1;
    @NonNull
    public final ImageView returnFinish;
    @NonNull
    public final LoadMoreListView searListView;
    @NonNull
    public final RelativeLayout searchLinLayout;
    @NonNull
    public final LinearLayout tvCleanAll;
    @NonNull
    public final TextView tvSearchs;

    /**
     * Several parameters share a type, such as the four RelativeLayouts and the three ImageViews.
     * Passing two of them in swapped order still compiles but wires the wrong views. tvCleanAll is
     * a LinearLayout despite its tv prefix.
     */
    public ActivitySearch3Binding(Object bindingComponent, View root, int localFieldCount
        , ImageView algiimg23, TextView algint2, TextView algint4, LinearLayout banner, RelativeLayout cardResult
        , AppCompatEditText etAddress, RelativeLayout historyRelHeader, ImageView ivClear, RelativeLayout linNotDatas
        , LinearLayout linNotDatasHistory, RecyclerView recViewHistory1, ImageView returnFinish
        , LoadMoreListView searListView, RelativeLayout searchLinLayout, LinearLayout tvCleanAll, TextView tvSearchs
    ) {
        // ViewDataBinding's constructor receives localFieldCount, the number of observable fields
        // to track. The views are stored only after it returns, so nothing run from that
        // constructor can see them.
        super(bindingComponent, root, localFieldCount);
        this.algiimg23 = algiimg23;
        this.algint2 = algint2;
        this.algint4 = algint4;
        this.banner = banner;
        this.cardResult = cardResult;
        this.etAddress = etAddress;
        this.historyRelHeader = historyRelHeader;
        this.ivClear = ivClear;
        this.linNotDatas = linNotDatas;
        this.linNotDatasHistory = linNotDatasHistory;
        this.recViewHistory1 = recViewHistory1;
        this.returnFinish = returnFinish;
        this.searListView = searListView;
        this.searchLinLayout = searchLinLayout;
        this.tvCleanAll = tvCleanAll;
        this.tvSearchs = tvSearchs;
    }
}
