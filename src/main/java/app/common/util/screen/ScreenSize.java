package app.common.util.screen;

import android.content.res.Resources;

public final class ScreenSize {
    private ScreenSize() {
    }

    /** Screen width in pixels. */
    public static int getWidth() {
        // Uses the system resources: the metrics describe the display as a whole, not this app's
        // window or configuration.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
