/*
 * Abstract data-binding base that keeps six views of a layout as final public fields: an address
 * TextView, two RecyclerViews, a SmartRefreshLayout, a clickable LinearLayout and a RelativeLayout
 * tab container. The constructor hands the component, the root and the local field count to
 * ViewDataBinding, then stores each view.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentItemListTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLineClick;

  @NonNull
  public final RelativeLayout tabGwRelRoot;

  /**
   * Parameter order must match the casts in FragmentItemListTransBindingImpl, which fills each
   * view from its mapBindings slot.
   */
  public FragmentItemListTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etAddress, RecyclerView recyclerView, RecyclerView recyclerViewTab,
      SmartRefreshLayout refreshLayout, LinearLayout searchLineClick,
      RelativeLayout tabGwRelRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.recyclerView = recyclerView;
    this.recyclerViewTab = recyclerViewTab;
    this.refreshLayout = refreshLayout;
    this.searchLineClick = searchLineClick;
    this.tabGwRelRoot = tabGwRelRoot;
  }
}
