// Replacement for com.kevin.viewtools.SpeedView (library not published on any registry): only named
// as a view type by ActivityTextSpeedBinding, so it is a plain view.
package com.kevin.viewtools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
