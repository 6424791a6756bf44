package com.welvevan.aohang193.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings that only look their views up by id: they bind no variables, so
 * every binding step is empty.
 */
public abstract class LookupBinding extends ViewDataBinding {

    protected LookupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields; zero fits onFieldChange never
        // asking for a rebind.
        super(bindingComponent, root, 0);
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
        // False tells callers no variable with that id exists here, so setting any variable has no
        // effect.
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
