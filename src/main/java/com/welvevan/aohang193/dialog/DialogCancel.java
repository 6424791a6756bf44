/*
 * A dialog with one text field and three clickable views. Two of the views only dismiss the
 * dialog, while the confirm view passes the field's current text to the registered IDialogCallBack
 * and then dismisses. createCancelDialog builds the instance, and setCallBack has to run before
 * any confirm click, because onConfirmClick uses the field directly.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * The text is read at click time, not when the view was built, so edits made up to the click
     * are included; an empty field yields an empty string.
     */
    private void onConfirmClick(EditText password, View v) {
        callback.ok(password.getText().toString());
        dismiss();
    }

    public static DialogCancel createCancelDialog() {
        DialogCancel dia = new DialogCancel();
        dia.setRadius(10);
        // Eight hex digits are read as ARGB, and the zero alpha makes the background fully
        // transparent.
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText password = view.findViewById(R.id.password);
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(password, v));
        return view;
    }
}
