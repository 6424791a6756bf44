/*
 * Abstract data-binding base for a map screen. It stores the AMap MapView, a traffic ImageView and
 * its click container, a no-map TextView and five RelativeLayout controls as final public fields.
 * The constructor forwards the component, the root and the local field count to ViewDataBinding,
 * then assigns each stored view.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class FragmentMaptab2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardAdd;

  @NonNull
  public final RelativeLayout cardMore;

  @NonNull
  public final RelativeLayout cardPosition;

  @NonNull
  public final RelativeLayout cardSubstart;

  @NonNull
  public final RelativeLayout layers;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView traffic;

  @NonNull
  public final RelativeLayout trafficClick;

  @NonNull
  public final TextView tvMapNo;

  /**
   * The parameter order must match the casts in FragmentMaptab2BindingImpl. For example, map
   * arrives from bindings[1] and tvMapNo from bindings[12].
   */
  public FragmentMaptab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardAdd, RelativeLayout cardMore, RelativeLayout cardPosition,
      RelativeLayout cardSubstart, RelativeLayout layers, LinearLayout linRight2,
      LinearLayout linRight22, MapView map, RelativeLayout toolbars, ImageView traffic,
      RelativeLayout trafficClick, TextView tvMapNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdd = cardAdd;
    this.cardMore = cardMore;
    this.cardPosition = cardPosition;
    this.cardSubstart = cardSubstart;
    this.layers = layers;
    this.map = map;
    this.traffic = traffic;
    this.trafficClick = trafficClick;
    this.tvMapNo = tvMapNo;
  }
}
