/*
 * Exit confirmation dialog with three clickable views. dialogAglin1 and tvClickNo only dismiss,
 * and tvClickYes reports "1" to the callback before dismissing. createExitDialog returns a new
 * instance with a transparent background and a radius of 10, and setCallBack must be called before
 * a confirm click, because onConfirmClick uses the field as it is.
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

public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The callback runs before dismiss, so it still executes while the dialog is showing.
        callback.ok("1");
        dismiss();
    }

    public static DialogExit createExitDialog() {
        DialogExit dia = new DialogExit();
        dia.setRadius(10);
        // Zero alpha in this ARGB value makes the dialog's own background fully transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_exit, parent, false);
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }
}
