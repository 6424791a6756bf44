/*
 * View binding whose getRoot hands back the LinearLayout held in the public rootView field, so
 * callers can treat the screen through the ViewBinding interface.
 */
package com.welvevan.aohang193.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Daohang193comMubiteArdaohangHangzhouZdvjtw22ActivityZvktby24Binding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
