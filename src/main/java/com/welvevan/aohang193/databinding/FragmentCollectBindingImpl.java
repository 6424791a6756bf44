/*
 * Data-binding implementation for a layout with no binding expressions. It finds the root and
 * eleven id-tagged views through mapBindings and passes them to the superclass constructor. Its
 * only state is a dirty flag: construction ends in invalidateAll, which schedules a rebind, and
 * executeBindings just clears the flag, so hasPendingBindings turns false after that first pass.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaijf.ditu.daohang.R;

public class FragmentCollectBindingImpl extends FragmentCollectBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Each id maps to its slot in the bindings array. Slot 0 holds the root, so the ids start
        // at 1; moving an index means moving the matching cast in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alginCollected1, 1);
        sViewsWithIds.put(R.id.mTitle, 2);
        sViewsWithIds.put(R.id.tvClickEdit, 3);
        sViewsWithIds.put(R.id.dataLine, 4);
        sViewsWithIds.put(R.id.recView, 5);
        sViewsWithIds.put(R.id.noData, 6);
        sViewsWithIds.put(R.id.adLin, 7);
        sViewsWithIds.put(R.id.boRela, 8);
        sViewsWithIds.put(R.id.linAllselecete, 9);
        sViewsWithIds.put(R.id.linDelete, 10);
        sViewsWithIds.put(R.id.linCancel, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one more than the highest slot in sViewsWithIds (11), leaving room for
        // the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    public FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable variables are tracked. Each argument is
        // read from its sViewsWithIds slot, for example bindings[7] is the adLin view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag was already read by mapBindings, so it is cleared here; setRootTag
        // then stores this binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer set all 64 bits before this runs; this narrows the flags
                // to 0x1, and requestRebind then schedules a pass that calls executeBindings.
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
            // With no expressions to evaluate, a binding pass only resets the flags to zero.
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
