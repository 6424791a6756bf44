// Replacement for CircleDialog's ProgressParams (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.params;

public class ProgressParams {
    /** Progress colour (0 = default). */
    public int color;
    /** Progress text. */
    public String text;
    /** Text shown after the progress text. */
    public String extraText;
    /** 1 = spinner, otherwise a bar. */
    public int style;
}
