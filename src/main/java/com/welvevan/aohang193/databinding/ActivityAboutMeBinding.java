/*
 * Holds six views of the about screen, each found once by id and kept in a final field for the
 * screen to use. Every id must exist in the layout. findViewById returns null for a missing id,
 * and the @NonNull marks are not checked at run time.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vaijf.ditu.daohang.R;

/**
 * Binding for activity_about_me: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityAboutMeBinding extends LookupBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout oppoLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView versionText;

    /**
     * DataBinderMapperImpl calls this for R.layout.activity_about_me with the layout's root view.
     * The component may be null. The lookups search only below root, and root tagging comes last.
     */
    public ActivityAboutMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        oppoLayout = root.findViewById(R.id.oppoLayout);
        avatarImage = root.findViewById(R.id.avatarImage);
        appNameText = root.findViewById(R.id.appNameText);
        qqText = root.findViewById(R.id.qqText);
        versionText = root.findViewById(R.id.versionText);
        setRootTag(root);
    }
}
