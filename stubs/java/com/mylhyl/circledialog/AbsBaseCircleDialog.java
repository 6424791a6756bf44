// Replacement for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, not on Maven Central),
// written from the app's callers: a DialogFragment showing the view its subclass creates in createView(...),
// on a window background of the given corner radius (in dp) and colour.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = Color.WHITE;

    /** Creates the dialog's content view. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Sets the corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Sets the background colour of the dialog window. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(radius * getResources().getDisplayMetrics().density);
            background.setColor(backgroundColor);
            window.setBackgroundDrawable(background);
        }
    }
}
