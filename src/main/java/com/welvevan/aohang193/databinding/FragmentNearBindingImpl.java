/*
 * Builds the near screen binding by resolving views from an inflated tree into a slot array and
 * handing them to FragmentNearBinding's constructor. The static table assigns layout ids to slots
 * 1 to 22, mapBindings fills the array, and the array constructor casts each slot into its
 * parameter position. The binding has no variables or expressions, so its whole runtime state is
 * the dirty flag: invalidateAll sets it and executeBindings clears it.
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

public class FragmentNearBindingImpl extends FragmentNearBinding {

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
    // Slot 0 is not listed, because it holds the root LinearLayout that is read back as
    // mboundView0.
    sViewsWithIds.put(R.id.linNearBarRight, 1);
    sViewsWithIds.put(R.id.clickRleTops, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.linBtnMeiShi, 4);
    sViewsWithIds.put(R.id.linBtnJingDian, 5);
    sViewsWithIds.put(R.id.linBtnJiuDian, 6);
    sViewsWithIds.put(R.id.linBtnYiYuan, 7);
    sViewsWithIds.put(R.id.linBtnYinHang, 8);
    sViewsWithIds.put(R.id.linBtnShangChang, 9);
    sViewsWithIds.put(R.id.linBtnChaoShi, 10);
    sViewsWithIds.put(R.id.linBtnTingCheChang, 11);
    sViewsWithIds.put(R.id.linBtnJiaYouZhan, 12);
    sViewsWithIds.put(R.id.linBtnGongJiaoZhan, 13);
    sViewsWithIds.put(R.id.linBtnDiTieZhan, 14);
    sViewsWithIds.put(R.id.linBtnDianYingYuan, 15);
    sViewsWithIds.put(R.id.iconImgAlgi1, 16);
    sViewsWithIds.put(R.id.homeTv, 17);
    sViewsWithIds.put(R.id.dotHome, 18);
    sViewsWithIds.put(R.id.iconImgAlgi2, 19);
    sViewsWithIds.put(R.id.companyTv, 20);
    sViewsWithIds.put(R.id.dotCompany, 21);
    sViewsWithIds.put(R.id.adLinearLayout, 22);
  }

  public FragmentNearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the array length: the highest slot, 22, plus one. A new id placed at slot 23 needs
    // this length raised to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing bindings only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag starts at -1, so the binding reports pending work from construction onward, even
      // before any call has set the flag.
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
    // The super call passes a local field count of 0, so no observable fields are registered and
    // no field change needs handling.
    return false;
  }

  public FragmentNearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order. bindings[22], the slot of R.id.adLinearLayout,
    // comes first, and bindings[3], the slot of R.id.tvName, comes last. If a layout view's class
    // does not match its cast, construction throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[22], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[20], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[17], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[19], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets the flag to 1 and, through requestRebind, schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
