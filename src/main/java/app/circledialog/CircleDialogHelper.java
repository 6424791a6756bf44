/*
 * Builds and shows dialogs from one CircleParams object that a fluent builder fills in. Each
 * setter first creates its params section if it is missing, so later setters edit the same section
 * rather than replace it. The builder's create passes the params to BaseCircleDialog.newInstance
 * through a helper, and the helper stores the result in its dialog field. The builder's show calls
 * create first and then shows that stored dialog, so the helper's showDialog depends on
 * createDialog having run before it.
 */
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

public final class CircleDialogHelper {
    /**
     * Set by createDialog and read by showDialog; it holds only the most recently created dialog.
     */
    public BaseCircleDialog dialog;

    /**
     * Static forwarders the builder calls; each one just runs the matching instance method on the
     * given helper.
     */
    public static void show(CircleDialogHelper circleDialogHelper, FragmentManager fragmentManager) {
        circleDialogHelper.showDialog(fragmentManager);
    }

    public static BaseCircleDialog build(CircleDialogHelper circleDialogHelper, CircleParams circleParams) {
        return circleDialogHelper.createDialog(circleParams);
    }

    public CircleDialogHelper() {
    }

    /**
     * Each call replaces the stored dialog, so a later showDialog shows the dialog from the latest
     * call.
     */
    public final BaseCircleDialog createDialog(CircleParams circleParams) {
        BaseCircleDialog created = BaseCircleDialog.newInstance(circleParams);
        this.dialog = created;
        return created;
    }

    /**
     * Precondition: createDialog has already run on this helper, otherwise dialog is still null
     * here.
     */
    public final void showDialog(FragmentManager fragmentManager) {
        this.dialog.show(fragmentManager);
    }

    /**
     * Setters return this for chaining and may be called in any order before create, because each
     * one writes only its own fields of params.
     */
    public static final class CircleDialogBuilder {
        public CircleParams params = new CircleParams();
        /**
         * Created by the first create and reused after that, so show reaches the helper that holds
         * the dialog create just built.
         */
        public CircleDialogHelper manager;

        public CircleDialogBuilder() {
            // DialogParams is created up front, so setAutoDismiss, setCancelable and setDimAmount
            // write to params.dialogParams without a null check.
            this.params.dialogParams = new DialogParams();
        }

        /**
         * Each ensure method creates its section only when it is missing, so repeated setter calls
         * keep values set earlier in the same section.
         */
        public final void ensurePositiveButton() {
            if (this.params.positiveParams == null) {
                this.params.positiveParams = new ButtonParams();
                // Only the positive button gets this default, and only on first creation, so a
                // later change to its text colour is not overwritten.
                this.params.positiveParams.textColor = DialogColors.POSITIVE_BUTTON_TEXT;
            }
        }

        public final void ensureNegativeButton() {
            if (this.params.negativeParams == null) {
                this.params.negativeParams = new ButtonParams();
            }
        }

        public final void ensureProgress() {
            if (this.params.progressParams == null) {
                this.params.progressParams = new ProgressParams();
            }
        }

        public final void ensureText() {
            if (this.params.textParams == null) {
                this.params.textParams = new TextParams();
            }
        }

        public final void ensureTitle() {
            if (this.params.titleParams == null) {
                this.params.titleParams = new TitleParams();
            }
        }

        /**
         * The configurator gets the same params.titleParams that setTitle writes, so whichever call runs
         * last wins.
         */
        public CircleDialogBuilder configureTitle(@NonNull TitleConfigurator configurator) {
            ensureTitle();
            configurator.configure(this.params.titleParams);
            return this;
        }

        /**
         * Each call builds a new dialog from the current params and makes that dialog the helper's
         * stored one.
         */
        public BaseCircleDialog create() {
            if (this.manager == null) {
                this.manager = new CircleDialogHelper();
            }
            return CircleDialogHelper.build(this.manager, this.params);
        }

        public CircleDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.params.dialogParams.autoDismiss = autoDismiss;
            return this;
        }

        public CircleDialogBuilder setCancelable(boolean cancelable) {
            this.params.dialogParams.cancelable = cancelable;
            return this;
        }

        public CircleDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.params.dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public CircleDialogBuilder setGravity(int gravity) {
            this.params.dialogParams.gravity = gravity;
            return this;
        }

        /**
         * The annotation only lets lint flag out-of-range constants; the value itself is stored
         * without any check.
         */
        public CircleDialogBuilder setDimAmount(@FloatRange(from = 0.0d, to = 1.0d) float amount) {
            this.params.dialogParams.dimAmount = amount;
            return this;
        }

        /**
         * The label goes into negativeParams, while the click listener goes into the separate
         * params.listeners holder.
         */
        public CircleDialogBuilder setNegativeButton(@NonNull String text, ButtonClickListener listener) {
            ensureNegativeButton();
            this.params.negativeParams.text = text;
            this.params.listeners.negativeListener = listener;
            return this;
        }

        /**
         * Works like the negative button, except that the first creation also applies the default
         * text colour.
         */
        public CircleDialogBuilder setPositiveButton(@NonNull String text, ButtonClickListener listener) {
            ensurePositiveButton();
            this.params.positiveParams.text = text;
            this.params.listeners.positiveListener = listener;
            return this;
        }

        public CircleDialogBuilder setProgressColor(int color) {
            ensureProgress();
            this.params.progressParams.color = color;
            return this;
        }

        /**
         * Delegates with an empty extra text, so setProgressMessages("a", "b") followed by
         * setProgressMessage("c") leaves extra text "".
         */
        public CircleDialogBuilder setProgressMessage(@NonNull String message) {
            return setProgressMessages(message, "");
        }

        public CircleDialogBuilder setProgressMessages(@NonNull String message, String extra) {
            ensureProgress();
            this.params.progressParams.text = message;
            this.params.progressParams.extraText = extra;
            return this;
        }

        public CircleDialogBuilder setText(@NonNull String text) {
            ensureText();
            this.params.textParams.text = text;
            return this;
        }

        public CircleDialogBuilder setTitle(@NonNull String title) {
            ensureTitle();
            this.params.titleParams.text = title;
            return this;
        }

        /**
         * create guarantees that manager is set, so the helper call below shows exactly the dialog
         * that is returned.
         */
        public BaseCircleDialog show(FragmentManager fragmentManager) {
            BaseCircleDialog dialog = create();
            CircleDialogHelper.show(this.manager, fragmentManager);
            return dialog;
        }
    }
}
