package base.kit.app.common.util;

import android.content.res.Resources;

public final class DpConverter {
    private DpConverter() {
    }

    /** Density-independent pixels to pixels of this screen, rounded. */
    public static int dp2px(float dp) {
        // Example: 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
