/*
 * Holds four typed views for a web screen (a layout, a button, a progress bar and a content
 * layout), assigned once by a subclass through the constructor.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout webLayout;
    @NonNull
    public final Button webButton;
    @NonNull
    public final ProgressBar webProgressBar;
    @NonNull
    public final LinearLayout webContentLayout;

    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llWeb
        , android.widget.Button tvWebButton
        , android.widget.ProgressBar webProgress
        , android.widget.LinearLayout webcontent
    ) {
        // Parameters map to fields by renaming: llWeb to webLayout, tvWebButton to webButton,
        // webProgress to webProgressBar, and webcontent to webContentLayout.
        super(bindingComponent, root, localFieldCount);
        this.webLayout = llWeb;
        this.webButton = tvWebButton;
        this.webProgressBar = webProgress;
        this.webContentLayout = webcontent;
    }
}
