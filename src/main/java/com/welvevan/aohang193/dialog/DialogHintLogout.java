/*
 * Logout confirmation dialog built the same way as the other factory-created dialogs. dialogAglin1
 * and tvClickNo just dismiss, and tvClickYes hands the constant "1" to the registered callback,
 * then dismisses. createHintLogoutDialog gives a transparent background and a radius of 10, and
 * setCallBack has to come before the confirm click, because the handler uses callback directly.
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

public class DialogHintLogout extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Only the fact of confirmation is passed on, since the argument never varies.
        callback.ok("1");
        dismiss();
    }

    public static DialogHintLogout createHintLogoutDialog() {
        DialogHintLogout dia = new DialogHintLogout();
        dia.setRadius(10);
        // The 00 alpha byte makes this colour fully transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_hint_logout, parent, false);
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }
}
