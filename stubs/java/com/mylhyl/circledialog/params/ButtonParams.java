// Replacement for CircleDialog's ButtonParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour (0 = default). */
    public int textColor;
    /** Button text. */
    public String text;
}
