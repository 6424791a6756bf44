// Replacement for CircleDialog's ButtonParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour (0 = default). */
    public int b_4;
    /** Button text. */
    public String f;
}
