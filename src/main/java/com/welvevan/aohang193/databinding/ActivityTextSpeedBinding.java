/*
 * Holds typed references to the speed screen's views, including a SpeedView gauge. A subclass
 * passes mapped views into the constructor, which stores six of them as public final fields.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.SpeedView;

public abstract class ActivityTextSpeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final TextView currentKmTextView;
    @NonNull
    public final RelativeLayout closeImageLayout;
    @NonNull
    public final SpeedView speedView;
    @NonNull
    public final TextView currentSpeedTextView;
    @NonNull
    public final TextView maxSpeedTextView;

    /**
     * Parameter names follow layout ids and fields use descriptive names; for example, speendView
     * becomes speedView and imgClickFinish becomes closeImageLayout. The subclass's super call
     * must keep this order.
     */
    public ActivityTextSpeedBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.TextView currentTvKm
        , android.widget.RelativeLayout imgClickFinish
        , android.widget.LinearLayout linCurrent
        , com.kevin.viewtools.SpeedView speendView
        , android.widget.TextView tvSpeedCurrent
        , android.widget.TextView tvSpeedMax
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.currentKmTextView = currentTvKm;
        this.closeImageLayout = imgClickFinish;
        this.speedView = speendView;
        this.currentSpeedTextView = tvSpeedCurrent;
        this.maxSpeedTextView = tvSpeedMax;
    }
}
