/*
 * Binds the launch screen: four view ids map to slots 1–4, and mapBindings fills a five-slot array
 * whose slot 0 is the FrameLayout root. The second constructor casts the slots into the
 * superclass, keeps the root in mboundView0, and marks a rebind pending. With no variables, the
 * flag methods only track that pending state.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids circle_view and center_tv map to slots 2 and 3, which the constructor below passes
        // as BubbleView and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcons, 1);
        sViewsWithIds.put(R.id.circle_view, 2);
        sViewsWithIds.put(R.id.center_tv, 3);
        sViewsWithIds.put(R.id.industryActivity, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivitySplLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = root slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySplLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order (3, 2, 1, 4) to match the superclass parameter
        // order: centerTv, circleView, imgIcons, industryActivity.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.welvevan.aohang193.view.BubbleView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
