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
    public static BaseCircleDialog I(CircleParams params) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.params = params;
        dialog.C(12);
        return dialog;
    }

    /** Shows the dialog. */
    public void J(FragmentManager manager) {
        show(manager, "BaseCircleDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(params.a.c);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(params.a.j);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(params.a.e);
            if (params.a.gravity != 0) {
                window.setGravity(params.a.gravity);
            }
            int width = (int) (getResources().getDisplayMetrics().widthPixels * params.a.width);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View o(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (params.b != null && !TextUtils.isEmpty(params.b.a)) {
            TextView title = text(context, params.b.a, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (params.h != null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, pad / 2, 0, pad / 2);
            ProgressBar bar = params.h.style == 1 ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            if (params.h.a != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(params.h.a));
            }
            row.addView(bar);
            String message = (params.h.h == null ? "" : params.h.h) + (params.h.n == null ? "" : params.h.n);
            if (!message.isEmpty()) {
                TextView label = text(context, message, 15);
                label.setPadding(pad / 2, 0, 0, 0);
                row.addView(label);
            }
            root.addView(row);
        }
        if (params.d != null && !TextUtils.isEmpty(params.d.b_4)) {
            TextView text = text(context, params.d.b_4, 15);
            text.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(text);
        }
        if (params.e != null || params.f != null) {
            LinearLayout buttons = new LinearLayout(context);
            if (params.f != null) {
                buttons.addView(button(context, params.f, params.q.a), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            if (params.e != null) {
                buttons.addView(button(context, params.e, params.q.c), new LinearLayout.LayoutParams(0, dp(48), 1));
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
        TextView view = text(context, button.f, 16);
        if (button.b_4 != 0) {
            view.setTextColor(button.b_4);
        }
        view.setOnClickListener(v -> {
            boolean close = listener == null || listener.onClick(v);
            if (close && params.a.b_4) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
