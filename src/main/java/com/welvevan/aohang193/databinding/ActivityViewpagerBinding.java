/*
 * Serves as a binding base for a layout holding a ViewPager and a TabLayout; its constructor
 * forwards only the component, root and field count to ViewDataBinding.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewpagerBinding extends ViewDataBinding {

    public ActivityViewpagerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
