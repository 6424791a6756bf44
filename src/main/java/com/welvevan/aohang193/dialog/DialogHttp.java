/*
 * Notice dialog without any callback: tvClickYes and dialogAglin1 both simply dismiss it, one
 * through onConfirmClick and the other through an inline listener. createHttpDialog returns a new
 * instance with a transparent background and a radius of 10.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;

public class DialogHttp extends AbsBaseCircleDialog {
    private void onConfirmClick(View v) {
        dismiss();
    }

    public static DialogHttp createHttpDialog() {
        DialogHttp dia = new DialogHttp();
        dia.setRadius(10);
        // The leading 00 is the alpha byte, which makes the background fully transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_http, parent, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        // Same effect as onConfirmClick, so either view closes the dialog without reporting
        // anything.
        view.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
}
