// Stand-in for the maker's ad wrapper (base.ad.core / lib.ads.core AdController): no ad network here,
// so no ad shows and an ad load tells its listener at once, on the main thread, that no ad came.
package base.ad.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdController {
    public static boolean isGiveHaoping;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Splash ad: reports failure so the screen goes on. */
    public void loadAd(Activity activity, ViewGroup container, String codeId, AdListener listener) {
        handler.post(() -> listener.onAdFailed("no ad"));
    }

    /** Shows no ad. */
    public void showAd(ViewGroup container, Activity activity) {
    }

    /** Shows no banner. */
    public void showBanner(ViewGroup container, Activity activity) {
    }

    /** Shows no banner. */
    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    /** Drops ad loads not yet reported. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
