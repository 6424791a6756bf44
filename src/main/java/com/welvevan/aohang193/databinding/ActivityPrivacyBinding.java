package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_privacy: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    public ActivityPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
