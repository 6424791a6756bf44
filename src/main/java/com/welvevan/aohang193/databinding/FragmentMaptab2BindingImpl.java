/*
 * Data-binding implementation that uses mapBindings to find the root and twelve id-tagged views,
 * including the AMap MapView, then hands them to FragmentMaptab2Binding. With no binding
 * expressions, its only state is a dirty flag. The constructor calls invalidateAll to set it and
 * schedule a rebind, and executeBindings clears it.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaijf.ditu.daohang.R;

public class FragmentMaptab2BindingImpl extends FragmentMaptab2Binding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Each id is given its slot in the bindings array, starting at 1 because slot 0 is the
        // root. For example, map takes slot 1, and the traffic image (10) sits inside trafficClick
        // (9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.linRight2, 2);
        sViewsWithIds.put(R.id.cardAdd, 3);
        sViewsWithIds.put(R.id.cardSubstart, 4);
        sViewsWithIds.put(R.id.cardPosition, 5);
        sViewsWithIds.put(R.id.cardMore, 6);
        sViewsWithIds.put(R.id.linRight22, 7);
        sViewsWithIds.put(R.id.layers, 8);
        sViewsWithIds.put(R.id.trafficClick, 9);
        sViewsWithIds.put(R.id.traffic, 10);
        sViewsWithIds.put(R.id.toolbars, 11);
        sViewsWithIds.put(R.id.tvMapNo, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentMaptab2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is slot 0 for the root plus the twelve ids up to slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }
    public FragmentMaptab2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, cardAdd is read from
        // bindings[3] and cardMore from bindings[6]. Each cast must match the view's real class,
        // such as com.amap.api.maps.MapView for slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it, then setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with 0x1, and requestRebind schedules
                // the pass that will run executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Because no expressions are bound, a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
