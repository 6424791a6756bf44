/*
 * Holds the four views of the feedback screen: an ad container, a text field, a counter and a
 * submit view. Each is found once by id in the constructor and kept final.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_feed_back: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityFeedBackBinding extends LookupBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView submitButton;

    public ActivityFeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
        contentEdit = root.findViewById(R.id.contentEdit);
        countText = root.findViewById(R.id.countText);
        submitButton = root.findViewById(R.id.submitButton);
        setRootTag(root);
    }
}
