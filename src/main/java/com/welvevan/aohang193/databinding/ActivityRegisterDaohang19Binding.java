/*
 * Looks up the views of a form under the inflated root in the constructor: three text inputs,
 * three text views, a close image and a check image with its layout, plus an ad area and an
 * animated view. setRootTag follows the last lookup. The class holds references only and binds no
 * data.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.view.AnimView;

/**
 * Binding for activity_register_daohang19: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityRegisterDaohang19Binding extends LookupBinding {
    @NonNull
    public final EditText usernameEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final AnimView animView;

    public ActivityRegisterDaohang19Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        usernameEdit = root.findViewById(R.id.usernameEdit);
        passwordEdit = root.findViewById(R.id.passwordEdit);
        confirmEdit = root.findViewById(R.id.confirmEdit);
        registerButton = root.findViewById(R.id.registerButton);
        privacyText = root.findViewById(R.id.privacyText);
        agreementText = root.findViewById(R.id.agreementText);
        closeImage = root.findViewById(R.id.closeImage);
        checkImage = root.findViewById(R.id.checkImage);
        checkLayout = root.findViewById(R.id.checkLayout);
        adLayout = root.findViewById(R.id.adLayout);
        // AnimView is a project class. If the layout gives this id to a view of another class, the
        // implicit cast throws ClassCastException during construction.
        animView = root.findViewById(R.id.animView);
        setRootTag(root);
    }
}
