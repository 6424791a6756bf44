/*
 * Holds final, typed references to the radar screen's views, including a RadarView from
 * com.kevin.viewtools. FragmentRadarBindingImpl resolves the views and passes them into the
 * constructor, which sets each field once.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.RadarView;

public abstract class FragmentRadarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RelativeLayout conVisibleLayout;

  @NonNull
  public final TextView dragressText;

  @NonNull
  public final ImageView imgClickFinishImage;

  @NonNull
  public final RadarView compassRadarView;

  /**
   * Arguments map by position and some are renamed on storage: adLin becomes adLayout, conVisible
   * becomes conVisibleLayout, and mCompassRadarView becomes compassRadarView.
   */
  public FragmentRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLin, RelativeLayout conVisible, TextView dragress,
      ImageView imgClickFinish, RadarView mCompassRadarView, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLin;
    this.conVisibleLayout = conVisible;
    this.dragressText = dragress;
    this.imgClickFinishImage = imgClickFinish;
    this.compassRadarView = mCompassRadarView;
  }
}
