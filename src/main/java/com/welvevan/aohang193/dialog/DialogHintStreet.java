/*
 * Informational dialog with no callback: both the confirm view and the dialogAglin1 view simply
 * dismiss it. createHintStreetDialog returns a new instance with a transparent background and a
 * radius of 10, and createView inflates dialog_street and wires the two clicks.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;

public class DialogHintStreet extends AbsBaseCircleDialog {

    private void onConfirmClick(View v) {
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    public static DialogHintStreet createHintStreetDialog() {
        DialogHintStreet dia = new DialogHintStreet();
        dia.setRadius(10);
        // An ARGB colour whose alpha is zero, so no background colour shows through.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_street, parent, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        return view;
    }
}
