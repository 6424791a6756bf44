/*
 * VIP hint dialog whose tvClicks view reports "1" to the callback and then dismisses, while
 * dialogAglin1 closes it without reporting. createVipHintDialog returns an instance with a
 * transparent background and a radius of 10, and setCallBack must be called before tvClicks is
 * pressed, because onConfirmClick uses the field directly.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.IDialogCallBack;

public class DialogVipHint extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    private void onConfirmClick(View v) {
        // The callback fires before dismissal, and only this view reaches it.
        callback.ok("1");
        dismiss();
    }

    public static DialogVipHint createVipHintDialog() {
        DialogVipHint dia = new DialogVipHint();
        dia.setRadius(10);
        // An ARGB value with zero alpha, leaving the background transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        view.findViewById(R.id.tvClicks).setOnClickListener(v -> onConfirmClick(v));
        // Closing through this view skips the callback entirely.
        view.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
}
