// Stand-in for the Xiaomi MiMo mediation ad SDK's banner (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdView;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Adds a placeholder MMAdView instead of the SDK's ad creative, then reports onAdShow.
     */
    public void show(final AdBannerActionListener listener) {
        if (config.getContainer() == null) {
            listener.onAdRenderFail(-200, "no banner container");
            return;
        }
        new MMAdView(config.getContainer(), new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }
}
