// Stand-in for the Xiaomi MiMo mediation ad SDK's full-screen interstitial (see
// mimonew.MiMoNewSdk): showing it plays the whole ad at once.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * showAd ignores its activity, firing shown, complete and closed at once, unlike the SDK, which
 * reports them as the ad plays.
 */
public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        MMAdLoader.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown(MMFullScreenInterstitialAd.this);
                    listener.onAdVideoComplete(MMFullScreenInterstitialAd.this);
                    listener.onAdClosed(MMFullScreenInterstitialAd.this);
                }
            }
        });
    }
}
