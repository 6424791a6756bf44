// Replacement for CircleDialog's button listener (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnButtonClickListener {
    /** Returns true to close the dialog. */
    boolean onClick(View view);
}
