/*
 * Binds the share screen: five view ids map to slots 1–5, and mapBindings fills a six-slot array.
 * The second constructor casts the slots into the superclass, binding an included bar layout when
 * one is found. No variables are bound, so the flag methods only record whether a rebind pass is
 * pending.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the root of an included layout found by the id alg555; slots 2 to 5 are
        // plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alg555, 1);
        sViewsWithIds.put(R.id.linLayoutShareds, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.btnShared, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }

    public ActivityShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include at slot 1 is bound through IncludeBarBinding.bind only when mapBindings
        // found it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (bindings[1]!=null) ? com.welvevan.aohang193.databinding.IncludeBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Here the superclass stores the slot 0 root as rootLayout, so its tag is cleared through
        // that field rather than through a separate root reference.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Right after construction the value is 0x1, so this returns true; after
            // executeBindings it is 0 and the method returns false.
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
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
