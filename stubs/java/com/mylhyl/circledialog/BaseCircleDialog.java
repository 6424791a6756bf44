// Replacement for CircleDialog's BaseCircleDialog (com.mylhyl:circleDialog, not on Maven Central),
// written from the app's callers: shows the title, text, progress and buttons its CircleParams hold.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.internal.CircleParams;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    private CircleParams params;

    /** Creates a dialog for the given params. */
    public static BaseCircleDialog newInstance(CircleParams params) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.params = params;
        dialog.setRadius(12);
        return dialog;
    }

    /** Shows the dialog. */
    public void show(FragmentManager manager) {
        show(manager, "BaseCircleDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(params.dialogParams.cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(params.dialogParams.canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(params.dialogParams.dimAmount);
            if (params.dialogParams.gravity != 0) {
                window.setGravity(params.dialogParams.gravity);
            }
            int width = (int) (getResources().getDisplayMetrics().widthPixels * params.dialogParams.width);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (params.titleParams != null && !TextUtils.isEmpty(params.titleParams.text)) {
            TextView title = text(context, params.titleParams.text, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (params.progressParams != null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, pad / 2, 0, pad / 2);
            ProgressBar bar = params.progressParams.style == 1 ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            if (params.progressParams.color != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(params.progressParams.color));
            }
            row.addView(bar);
            String message = (params.progressParams.text == null ? "" : params.progressParams.text) + (params.progressParams.extraText == null ? "" : params.progressParams.extraText);
            if (!message.isEmpty()) {
                TextView label = text(context, message, 15);
                label.setPadding(pad / 2, 0, 0, 0);
                row.addView(label);
            }
            root.addView(row);
        }
        if (params.textParams != null && !TextUtils.isEmpty(params.textParams.text)) {
            TextView text = text(context, params.textParams.text, 15);
            text.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(text);
        }
        if (params.positiveParams != null || params.negativeParams != null) {
            LinearLayout buttons = new LinearLayout(context);
            if (params.negativeParams != null) {
                buttons.addView(button(context, params.negativeParams, params.listeners.negativeListener), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            if (params.positiveParams != null) {
                buttons.addView(button(context, params.positiveParams, params.listeners.positiveListener), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            root.addView(buttons);
        }
        return root;
    }

    private TextView text(Context context, String value, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A button dismisses the dialog unless its listener returns false or auto-dismiss is off. */
    private TextView button(Context context, ButtonParams button, OnButtonClickListener listener) {
        TextView view = text(context, button.text, 16);
        if (button.textColor != 0) {
            view.setTextColor(button.textColor);
        }
        view.setOnClickListener(v -> {
            boolean close = listener == null || listener.onClick(v);
            if (close && params.dialogParams.autoDismiss) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
