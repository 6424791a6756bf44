// Replacement for CircleDialog's TextParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class TextParams {
    /** Message text. */
    public String text;
}
