package app.circledialog;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.circledialog.callback.TitleConfigurator;
import app.circledialog.res.values.DialogColors;
import app.circledialog.view.listener.ButtonClickListener;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.internal.CircleParams;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

/**
 * Holds the last dialog built, so a later show call can use it.
 */
public final class CircleDialogHelper {
    public BaseCircleDialog dialog;

    public static void show(CircleDialogHelper circleDialogHelper, FragmentManager fragmentManager) {
        circleDialogHelper.showDialog(fragmentManager);
    }

    public static BaseCircleDialog build(CircleDialogHelper circleDialogHelper, CircleParams circleParams) {
        return circleDialogHelper.createDialog(circleParams);
    }

    public CircleDialogHelper() {
    }

    /**
     * Each call replaces the stored dialog, so showDialog always acts on the most recent one.
     */
    public final BaseCircleDialog createDialog(CircleParams circleParams) {
        BaseCircleDialog created = BaseCircleDialog.I(circleParams);
        this.dialog = created;
        return created;
    }

    /**
     * createDialog must run first; until then dialog is null and this call throws
     * NullPointerException.
     */
    public final void showDialog(FragmentManager fragmentManager) {
        this.dialog.J(fragmentManager);
    }

    public static final class CircleDialogBuilder {
        public CircleParams params = new CircleParams();
        public CircleDialogHelper manager;

        public CircleDialogBuilder() {
            // DialogParams is created up front, so setAutoDismiss, setCancelable and setDimAmount
            // write to params.a without a null check.
            this.params.a = new DialogParams();
        }

        /**
         * The ensure methods create each section once, so repeated setters reuse it and keep
         * values set earlier.
         */
        public final void ensurePositiveButton() {
            if (this.params.e == null) {
                this.params.e = new ButtonParams();
                // Only the positive button gets this default, and only on first creation, so a
                // later change to b_4 is not overwritten.
                this.params.e.b_4 = DialogColors.POSITIVE_BUTTON_TEXT;
            }
        }

        public final void ensureNegativeButton() {
            if (this.params.f == null) {
                this.params.f = new ButtonParams();
            }
        }

        public final void ensureProgress() {
            if (this.params.h == null) {
                this.params.h = new ProgressParams();
            }
        }

        public final void ensureText() {
            if (this.params.d == null) {
                this.params.d = new TextParams();
            }
        }

        public final void ensureTitle() {
            if (this.params.b == null) {
                this.params.b = new TitleParams();
            }
        }

        /**
         * The configurator gets the same params.b that setTitle writes, so whichever call runs
         * last wins.
         */
        public CircleDialogBuilder configureTitle(@NonNull TitleConfigurator configurator) {
            ensureTitle();
            configurator.configure(this.params.b);
            return this;
        }

        /**
         * The helper is created lazily and kept, so show passes it the dialog that create has just
         * stored.
         */
        public BaseCircleDialog create() {
            if (this.manager == null) {
                this.manager = new CircleDialogHelper();
            }
            return CircleDialogHelper.build(this.manager, this.params);
        }

        public CircleDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.params.a.b_4 = autoDismiss;
            return this;
        }

        public CircleDialogBuilder setCancelable(boolean cancelable) {
            this.params.a.c = cancelable;
            return this;
        }

        public CircleDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.params.a.j = cancel;
            return this;
        }

        public CircleDialogBuilder setGravity(int gravity) {
            this.params.a.gravity = gravity;
            return this;
        }

        /**
         * The range annotation is a lint check only; values outside 0 to 1 are stored as given.
         */
        public CircleDialogBuilder setDimAmount(@FloatRange(from = 0.0d, to = 1.0d) float amount) {
            this.params.a.e = amount;
            return this;
        }

        public CircleDialogBuilder setNegativeButton(@NonNull String text, ButtonClickListener listener) {
            ensureNegativeButton();
            this.params.f.f = text;
            this.params.q.a = listener;
            return this;
        }

        public CircleDialogBuilder setPositiveButton(@NonNull String text, ButtonClickListener listener) {
            ensurePositiveButton();
            this.params.e.f = text;
            this.params.q.c = listener;
            return this;
        }

        public CircleDialogBuilder setProgressColor(int color) {
            ensureProgress();
            this.params.h.a = color;
            return this;
        }

        public CircleDialogBuilder setProgressMessage(@NonNull String message) {
            // The second message is always an empty string here.
            return setProgressMessages(message, "");
        }

        public CircleDialogBuilder setProgressMessages(@NonNull String message, String extra) {
            ensureProgress();
            this.params.h.h = message;
            this.params.h.n = extra;
            return this;
        }

        public CircleDialogBuilder setText(@NonNull String text) {
            ensureText();
            this.params.d.b_4 = text;
            return this;
        }

        public CircleDialogBuilder setTitle(@NonNull String title) {
            ensureTitle();
            this.params.b.a = title;
            return this;
        }

        /**
         * Builds a new dialog on every call rather than reusing an earlier one.
         */
        public BaseCircleDialog show(FragmentManager fragmentManager) {
            BaseCircleDialog dialog = create();
            CircleDialogHelper.show(this.manager, fragmentManager);
            return dialog;
        }
    }
}
