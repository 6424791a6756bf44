/*
 * Holds final, typed references to views of the mine screen, so calling code can reach them
 * directly. FragmentMineBindingImpl resolves each view from the inflated layout and passes it to
 * the constructor. The constructor stores each view once, and no field changes after that.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout click1Layout;

  @NonNull
  public final RelativeLayout click2Layout;

  @NonNull
  public final RelativeLayout click3Layout;

  @NonNull
  public final RelativeLayout click4Layout;

  @NonNull
  public final RelativeLayout clickOptionLayout;

  @NonNull
  public final RelativeLayout clickSetLayout;

  @NonNull
  public final ImageView imgHeadersImage;

  @NonNull
  public final RelativeLayout loginOutLayout;

  @NonNull
  public final TextView tvStatueText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final View viewLineVisibleCancel;

  @NonNull
  public final View viewLineMines;

  @NonNull
  public final LinearLayout vipBgLayout;

  /**
   * Views arrive by position, so each argument must come in exactly this order and with this type.
   * Two RelativeLayout arguments swapped by mistake still compile but bind the wrong view to a
   * field. The first three arguments go straight to ViewDataBinding.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alg11, ImageView alg12, ImageView alg12422, ImageView alg13, ImageView alg14,
      ImageView alg1422, ImageView algOption, ImageView algSet, RelativeLayout cancelLayout,
      RelativeLayout click1Layout, RelativeLayout click2Layout, RelativeLayout click3Layout,
      RelativeLayout click4Layout, RelativeLayout clickOptionLayout, RelativeLayout clickSetLayout,
      RelativeLayout headerRootLayout, ImageView imgHeaders2, RelativeLayout loginOutLayout,
      TextView tvStatueText, TextView usernameText, View viewLineVisbielCancel, View viewLinemines,
      LinearLayout vipBgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.click1Layout = click1Layout;
    this.click2Layout = click2Layout;
    this.click3Layout = click3Layout;
    this.click4Layout = click4Layout;
    this.clickOptionLayout = clickOptionLayout;
    this.clickSetLayout = clickSetLayout;
    // The field name differs from its parameter: the view passed as imgHeaders2 is exposed as
    // imgHeadersImage.
    this.imgHeadersImage = imgHeaders2;
    this.loginOutLayout = loginOutLayout;
    this.tvStatueText = tvStatueText;
    this.usernameText = usernameText;
    // Two more renames happen here: viewLineVisbielCancel becomes viewLineVisibleCancel, and
    // viewLinemines becomes viewLineMines.
    this.viewLineVisibleCancel = viewLineVisbielCancel;
    this.viewLineMines = viewLinemines;
    this.vipBgLayout = vipBgLayout;
  }
}
