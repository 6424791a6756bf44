// Replacement for CircleDialog's CircleParams (com.mylhyl:circleDialog, not on Maven Central): the
// sections of one dialog.
package com.mylhyl.circledialog.internal;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class CircleParams {
    /** Dialog window settings. */
    public DialogParams dialogParams;
    public TitleParams titleParams;
    public TextParams textParams;
    /** Positive button. */
    public ButtonParams positiveParams;
    /** Negative button. */
    public ButtonParams negativeParams;
    public ProgressParams progressParams;
    public Listeners listeners = new Listeners();

    public static class Listeners {
        /** Negative button listener. */
        public OnButtonClickListener negativeListener;
        /** Positive button listener. */
        public OnButtonClickListener positiveListener;
    }
}
