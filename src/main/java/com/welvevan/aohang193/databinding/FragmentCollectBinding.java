/*
 * Stores the favourites screen's views, handed in already resolved, in final fields that rename
 * the layout ids to roles such as editBar or deleteButton. It looks up nothing itself. As an
 * abstract ViewDataBinding, it relies on a subclass to find the views and pass them in parameter
 * order.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the favourites layout. Parameters follow id order; the title views are not kept.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final RelativeLayout editBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout selectAllButton;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout deleteButton;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView editButton;

    /**
     * Eleven views come in, but only nine are stored. Six parameters are LinearLayouts, so a
     * swapped pair compiles silently; for example, passing linDelete where linCancel is expected
     * makes cancelButton the view with id linDelete.
     */
    public FragmentCollectBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLin, RelativeLayout alginCollected1, RelativeLayout boRela, LinearLayout dataLine
        , LinearLayout linAllselecete, LinearLayout linCancel, LinearLayout linDelete, TextView mTitle
        , LinearLayout noData, RecyclerView recView, TextView tvClickEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adLin;
        this.editBar = boRela;
        this.contentLayout = dataLine;
        this.selectAllButton = linAllselecete;
        this.cancelButton = linCancel;
        this.deleteButton = linDelete;
        this.emptyView = noData;
        this.recyclerView = recView;
        this.editButton = tvClickEdit;
    }
}
