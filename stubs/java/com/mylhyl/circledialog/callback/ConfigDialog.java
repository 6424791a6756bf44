// Replacement for CircleDialog's ConfigDialog callback (com.mylhyl:circleDialog, not on Maven Central).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
