// Replacement for CircleDialog's DialogParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Buttons close the dialog. */
    public boolean b_4 = true;
    /** Cancelable. */
    public boolean c = true;
    /** Dim amount behind the dialog. */
    public float e = 0.5f;
    /** Canceled on touch outside. */
    public boolean j;
    public float width = 0.8f;
    public int gravity;
}
