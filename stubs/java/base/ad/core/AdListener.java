// Stand-in for the maker's ad SDK wrapper listener (lib.ads.core.support.AdListener in SplashActivity).
package base.ad.core;

public interface AdListener {
    void onAdFinished();

    void onAdFailed(String error);

    void onAdTick(long millisUntilFinished);

    void onAdShow();

    void onAdClick();
}
