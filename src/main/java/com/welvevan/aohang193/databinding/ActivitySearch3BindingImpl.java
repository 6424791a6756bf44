/*
 * Binds the search screen's layout to typed view references. A static table maps sixteen view ids
 * to slots 1–16, and mapBindings fills a 17-slot array from the view tree. The second constructor
 * then casts those slots into the superclass constructor. With no variables or observables, the
 * other methods only track a pending-rebind flag: invalidateAll sets it, requestRebind schedules
 * the pass, and executeBindings clears it.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

public class ActivitySearch3BindingImpl extends ActivitySearch3Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes; slot 0 is kept for the root, so the array
        // needs 16 + 1 = 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.returnFinish, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvSearchs, 4);
        sViewsWithIds.put(R.id.cardResult, 5);
        sViewsWithIds.put(R.id.algint4, 6);
        sViewsWithIds.put(R.id.searListView, 7);
        sViewsWithIds.put(R.id.linNotDatas, 8);
        sViewsWithIds.put(R.id.algiimg23, 9);
        sViewsWithIds.put(R.id.searchLinLayout, 10);
        sViewsWithIds.put(R.id.historyRelHeader, 11);
        sViewsWithIds.put(R.id.algint2, 12);
        sViewsWithIds.put(R.id.tvCleanAll, 13);
        sViewsWithIds.put(R.id.recViewHistory1, 14);
        sViewsWithIds.put(R.id.linNotDatasHistory, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySearch3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySearch3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each must sit where the superclass constructor expects it.
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. localFieldCount is 0 because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.welvevan.aohang193.view.LoadMoreListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root sits in slot 0 rather than in the id table; its plain tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x1 and schedules a pass, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change ever calls for a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
