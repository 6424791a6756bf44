// Replacement for CircleDialog's CircleParams (com.mylhyl:circleDialog, not on Maven Central): the
// sections of one dialog, under the field names the app's callers use.
package com.mylhyl.circledialog.internal;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

public class CircleParams {
    /** Dialog window settings. */
    public DialogParams a;
    public TitleParams b;
    public TextParams d;
    /** Positive button. */
    public ButtonParams e;
    /** Negative button. */
    public ButtonParams f;
    public ProgressParams h;
    public Listeners q = new Listeners();

    public static class Listeners {
        /** Negative button listener. */
        public OnButtonClickListener a;
        /** Positive button listener. */
        public OnButtonClickListener c;
    }
}
