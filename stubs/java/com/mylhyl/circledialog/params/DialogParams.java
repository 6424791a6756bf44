// Replacement for CircleDialog's DialogParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Buttons close the dialog. */
    public boolean autoDismiss = true;
    /** Cancelable. */
    public boolean cancelable = true;
    /** Dim amount behind the dialog. */
    public float dimAmount = 0.5f;
    /** Canceled on touch outside. */
    public boolean canceledOnTouchOutside;
    public float width = 0.8f;
    public int gravity;
}
