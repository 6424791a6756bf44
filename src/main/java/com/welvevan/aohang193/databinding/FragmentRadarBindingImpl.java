/*
 * Creates the radar screen binding from an inflated view tree. Six layout ids map to slots 1 to 6,
 * mapBindings fills a seven-slot array, and the array constructor casts each slot, one of them to
 * RadarView, before passing them to FragmentRadarBinding. The dirty flag starts at -1, becomes 1
 * after invalidateAll and 0 after executeBindings. There are no variables to evaluate.
 */
package com.welvevan.aohang193.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.RadarView;
import com.vaijf.ditu.daohang.R;

public class FragmentRadarBindingImpl extends FragmentRadarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // runtime
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 stays free for the root LinearLayout, which becomes mboundView0.
    sViewsWithIds.put(R.id.imgClickFinish, 1);
    sViewsWithIds.put(R.id.mTitle, 2);
    sViewsWithIds.put(R.id.dragress, 3);
    sViewsWithIds.put(R.id.conVisible, 4);
    sViewsWithIds.put(R.id.mCompassRadarView, 5);
    sViewsWithIds.put(R.id.adLin, 6);
  }

  public FragmentRadarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 7 is slot 6, the highest in the table, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero flag means invalidateAll, or the initial -1, has not yet been followed by
      // executeBindings.
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return  false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object  var, int fieldId) {
    return false;
  }

  public FragmentRadarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // R.id.mCompassRadarView maps to slot 5, so bindings[5] is cast to
    // com.kevin.viewtools.RadarView and passed as the fifth view argument. If the layout holds
    // another class there, the cast throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6], (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (com.kevin.viewtools.RadarView) bindings[5], (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This call sets the flag to 1 and requests the first rebind, after the root has received its
    // binding tag.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
