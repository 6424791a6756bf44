/*
 * Data-binding implementation for a layout of nineteen id-tagged views under a RelativeLayout
 * root. mapBindings fills a twenty-slot array that the constructor casts and passes to
 * FragmentMainydBinding in that class's parameter order. No binding expressions exist, so a single
 * dirty flag is all the state. invalidateAll marks it and requests a rebind, and executeBindings
 * clears it.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaijf.ditu.daohang.R;

public class FragmentMainydBindingImpl extends FragmentMainydBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Ids are numbered 1 to 19 in layout order; slot 0 is held for the root. Any index change
        // must be reflected in the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searLineclick, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.tvSearchs, 3);
        sViewsWithIds.put(R.id.linTop1, 4);
        sViewsWithIds.put(R.id.toolAlg5, 5);
        sViewsWithIds.put(R.id.relPhone, 6);
        sViewsWithIds.put(R.id.tvalgi3412, 7);
        sViewsWithIds.put(R.id.localMusic, 8);
        sViewsWithIds.put(R.id.tvalgi3242, 9);
        sViewsWithIds.put(R.id.gpsClick, 10);
        sViewsWithIds.put(R.id.linClickKtwx, 11);
        sViewsWithIds.put(R.id.linClickHb, 12);
        sViewsWithIds.put(R.id.mapCj, 13);
        sViewsWithIds.put(R.id.linClickMj, 14);
        sViewsWithIds.put(R.id.linNorth, 15);
        sViewsWithIds.put(R.id.linClickHor, 16);
        sViewsWithIds.put(R.id.positionGet, 17);
        sViewsWithIds.put(R.id.linClickGj, 18);
        sViewsWithIds.put(R.id.linDt, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentMainydBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the highest slot, 19, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }
    public FragmentMainydBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // gpsClick is second but read from bindings[10], and tvalgi3412 comes last from
        // bindings[7]. Swapping two casts of the same type would pass the wrong view without any
        // error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // After mapBindings has used the root's layout tag it is cleared, and setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // When this runs, the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll narrows it to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is evaluated during a pass; clearing the flags is what ends the pending
            // state reported by hasPendingBindings.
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
