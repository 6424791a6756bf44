// Replacement for CircleDialog's builder (com.mylhyl:circleDialog, not on Maven Central), written from
// the app's callers, which use the one-letter method names kept here.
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

    public static class Builder {
        private final CircleParams params = new CircleParams();

        public Builder() {
            params.a = new DialogParams();
        }

        /** Title. */
        public Builder p(String title) {
            params.b = new TitleParams();
            params.b.a = title;
            return this;
        }

        /** Lets the caller change the dialog params. */
        public Builder a(ConfigDialog config) {
            config.onConfig(params.a);
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder q(float width) {
            params.a.width = width;
            return this;
        }

        /** Message text. */
        public Builder o(String text) {
            params.d = new TextParams();
            params.d.b_4 = text;
            return this;
        }

        /** Negative button. */
        public Builder j(String text, OnButtonClickListener listener) {
            params.f = new ButtonParams();
            params.f.f = text;
            params.q.a = listener;
            return this;
        }

        /** Positive button; the listener returns true to close the dialog. */
        public Builder k(String text, OnButtonClickListener listener) {
            params.e = new ButtonParams();
            params.e.f = text;
            params.q.c = listener;
            return this;
        }

        /** Canceled on touch outside. */
        public Builder i(boolean cancel) {
            params.a.j = cancel;
            return this;
        }

        /** Cancelable. */
        public Builder h(boolean cancelable) {
            params.a.c = cancelable;
            return this;
        }

        /** Progress text. */
        public Builder m(String text) {
            progress().h = text;
            return this;
        }

        /** Progress style: 1 = spinner, otherwise a bar. */
        public Builder l(int style) {
            progress().style = style;
            return this;
        }

        /** Shows the dialog. */
        public BaseCircleDialog r(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.I(params);
            dialog.J(manager);
            return dialog;
        }

        private ProgressParams progress() {
            if (params.h == null) {
                params.h = new ProgressParams();
            }
            return params.h;
        }
    }
}
