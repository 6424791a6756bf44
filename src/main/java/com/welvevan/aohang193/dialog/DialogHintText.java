/*
 * Hint dialog with a confirm path and two dismiss-only paths. tvClickYes passes "1" to the
 * callback before dismissing, and dialogAglin1 and tvClickNo just close. createHintTextDialog sets
 * a transparent background and a radius of 10, and setCallBack must run before a confirm click,
 * because onConfirmClick uses the field as set.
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

public class DialogHintText extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The argument is a fixed marker, so receivers cannot tell this dialog's confirms apart by
        // value.
        callback.ok("1");
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public static DialogHintText createHintTextDialog() {
        DialogHintText dia = new DialogHintText();
        dia.setRadius(10);
        // Zero alpha, so the dialog's background is fully transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_hinttext, parent, false);
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        return view;
    }

}
