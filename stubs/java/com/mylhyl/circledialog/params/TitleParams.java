// Replacement for CircleDialog's TitleParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Title text. */
    public String text;
}
