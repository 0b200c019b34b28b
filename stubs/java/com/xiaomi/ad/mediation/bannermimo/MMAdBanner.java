// Stand-in for the Xiaomi MiMo mediation ad SDK's banner loader (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> adList);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String slotId) {
        super(context, slotId);
    }

    /**
     * Fails only for an uninitialized SDK or empty slot; the SDK itself can also return no ad.
     */
    public void load(final MMAdConfig config, final BannerAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                MMAdError error = loadError();
                if (error != null) {
                    listener.onBannerAdLoadError(error);
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                }
            }
        });
    }
}
