package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The constructor takes a view for each id but stores none of them, so subclasses and callers get
 * no typed view fields from this base.
 */
public abstract class FragmentMainydBinding extends ViewDataBinding {
  public FragmentMainydBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etAddress, LinearLayout gpsClick, LinearLayout linClickGj, LinearLayout linClickHb,
      LinearLayout linClickHor, LinearLayout linClickKtwx, LinearLayout linClickMj,
      LinearLayout linDt, LinearLayout linNorth, LinearLayout linTop1, RelativeLayout localMusic,
      LinearLayout mapCj, LinearLayout positionGet, RelativeLayout relPhone,
      LinearLayout searLineclick, LinearLayout toolAlg5, ImageView tvSearchs, TextView tvalgi3242,
      TextView tvalgi3412) {
    // Only the component, root and field count reach the base; the view arguments are ignored.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
