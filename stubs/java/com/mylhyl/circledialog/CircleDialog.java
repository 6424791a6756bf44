// Replacement for CircleDialog's builder (com.mylhyl:circleDialog, not on Maven Central), written from
// the app's callers.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.internal.CircleParams;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public final class CircleDialog {

    /**
     * Holds only the setters listed here; CircleDialog's builder also offers lists, input fields
     * and config hooks for each part, none of which exist in this one.
     */
    public static class Builder {
        private final CircleParams params = new CircleParams();

        public Builder() {
            params.dialogParams = new DialogParams();
        }

        /** Title. */
        public Builder setTitle(String title) {
            params.titleParams = new TitleParams();
            params.titleParams.text = title;
            return this;
        }

        /** Lets the caller change the dialog params. */
        public Builder configDialog(ConfigDialog config) {
            config.onConfig(params.dialogParams);
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            params.dialogParams.width = width;
            return this;
        }

        /** Message text. */
        public Builder setText(String text) {
            params.textParams = new TextParams();
            params.textParams.text = text;
            return this;
        }

        /** Negative button. */
        public Builder setNegative(String text, OnButtonClickListener listener) {
            params.negativeParams = new ButtonParams();
            params.negativeParams.text = text;
            params.listeners.negativeListener = listener;
            return this;
        }

        /** Positive button; the listener returns true to close the dialog. */
        public Builder setPositive(String text, OnButtonClickListener listener) {
            params.positiveParams = new ButtonParams();
            params.positiveParams.text = text;
            params.listeners.positiveListener = listener;
            return this;
        }

        /** Canceled on touch outside. */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            params.dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        /** Cancelable. */
        public Builder setCancelable(boolean cancelable) {
            params.dialogParams.cancelable = cancelable;
            return this;
        }

        /** Progress text. */
        public Builder setProgressText(String text) {
            progress().text = text;
            return this;
        }

        /** Progress style: 1 = spinner, otherwise a bar. */
        public Builder setProgressStyle(int style) {
            progress().style = style;
            return this;
        }

        /** Shows the dialog. */
        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(params);
            dialog.show(manager);
            return dialog;
        }

        private ProgressParams progress() {
            if (params.progressParams == null) {
                params.progressParams = new ProgressParams();
            }
            return params.progressParams;
        }
    }
}
