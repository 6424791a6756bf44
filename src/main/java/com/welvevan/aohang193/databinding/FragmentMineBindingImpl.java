/*
 * Builds the mine screen binding from an inflated view tree and keeps the dirty-flag state that
 * ViewDataBinding expects. A static table gives each layout id a slot in an array that mapBindings
 * fills. The array constructor then casts each slot into its position in the parent constructor.
 * There are no binding variables or expressions, so executeBindings only clears the flag and
 * onFieldChange reports no change.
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

import com.vaijf.ditu.daohang.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  // runtime
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each layout id gets a fixed slot from 1 to 23. Slot 0 has no entry, because it holds the
    // root view that is read back as mboundView0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headerRootLayout, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.tvStatue, 3);
    sViewsWithIds.put(R.id.imgHeaders2, 4);
    sViewsWithIds.put(R.id.vipBg, 5);
    sViewsWithIds.put(R.id.clickSet, 6);
    sViewsWithIds.put(R.id.algSet, 7);
    sViewsWithIds.put(R.id.clickOption, 8);
    sViewsWithIds.put(R.id.algOption, 9);
    sViewsWithIds.put(R.id.click1, 10);
    sViewsWithIds.put(R.id.alg11, 11);
    sViewsWithIds.put(R.id.click2, 12);
    sViewsWithIds.put(R.id.alg12, 13);
    sViewsWithIds.put(R.id.click3, 14);
    sViewsWithIds.put(R.id.alg13, 15);
    sViewsWithIds.put(R.id.click4, 16);
    sViewsWithIds.put(R.id.alg14, 17);
    sViewsWithIds.put(R.id.viewLinemines, 18);
    sViewsWithIds.put(R.id.loginOut, 19);
    sViewsWithIds.put(R.id.alg12422, 20);
    sViewsWithIds.put(R.id.viewLineVisbielCancel, 21);
    sViewsWithIds.put(R.id.cancel, 22);
    sViewsWithIds.put(R.id.alg1422, 23);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the length of the array that mapBindings fills: the highest slot, 23, plus one. A new
    // view given slot 24 needs this count raised to 25.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so running the bindings only marks the binding clean. hasPendingBindings
      // then returns false until invalidateAll sets the flag again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return  false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set under the monitor before requestRebind. hasPendingBindings therefore
      // reports true until the scheduled executeBindings resets it to 0.
      mDirtyFlags = 1;
    }

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object  var, int fieldId) {
    return false;
  }

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in parameter order, not slot order. For example, R.id.imgHeaders2 maps to
    // slot 4, and bindings[4] is the seventeenth view argument, stored as imgHeadersImage. If a
    // cast type does not match the view in the layout, construction throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[7], (android.widget.RelativeLayout) bindings[22], (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[14], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[6], (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[19], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.view.View) bindings[21], (android.view.View) bindings[18], (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root view is in slot 0. Its plain tag is cleared here, and setRootTag then attaches this
    // binding to that root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at -1, with every bit set. This call narrows it to 1 and requests the
    // first rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
