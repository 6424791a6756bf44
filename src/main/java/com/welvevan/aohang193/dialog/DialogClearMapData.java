/*
 * Confirmation dialog whose confirm view reports the fixed string "1" to the public callback field
 * and then dismisses, while the other two clickable views only dismiss. It has no factory or
 * setter, so callers construct it and assign callback directly before any confirm click.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.IDialogCallBack;

public class DialogClearMapData extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The value is constant, so the callback learns only that confirm was pressed.
        callback.ok("1");
        dismiss();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_clear_map_data, parent, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }
}
