/*
 * Binds the second search screen's layout to typed view references. Sixteen ids map to slots 1–16,
 * mapBindings fills a 17-slot array with the RelativeLayout root at 0, and the second constructor
 * casts those slots into the superclass in its parameter order. With no variables or observables,
 * the remaining methods only manage a pending-rebind flag: invalidateAll sets it and schedules a
 * pass, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

public class ActivitySearchTwoBindingImpl extends ActivitySearchTwoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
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
        // recView in slot 10 and recHistory in slot 14 are distinct views. The first goes to
        // resultRecyclerView, and the second, cast as ListView, goes to historyListView.
        sViewsWithIds.put(R.id.recView, 10);
        sViewsWithIds.put(R.id.searchLinLayout, 11);
        sViewsWithIds.put(R.id.algint2, 12);
        sViewsWithIds.put(R.id.tvCleanAll, 13);
        sViewsWithIds.put(R.id.recHistory, 14);
        sViewsWithIds.put(R.id.linNotDatasHistory, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySearchTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = slot 0 for the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySearchTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's class in the layout throws ClassCastException
        // during construction; for example, slot 14 must be a ListView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.welvevan.aohang193.view.LoadMoreListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Runs under the same lock as the other flag accesses; nothing is evaluated, and
                // the flags are only reset to 0.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
