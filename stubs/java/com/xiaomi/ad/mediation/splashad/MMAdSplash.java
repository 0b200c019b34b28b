// Stand-in for the Xiaomi MiMo mediation ad SDK's splash ad (see mimonew.MiMoNewSdk): the
// placeholder ends itself after a three-second countdown unless it is skipped first.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdView;

public class MMAdSplash extends MMAdLoader {

    public static final long COUNTDOWN_MILLIS = 3000;

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdSkip();
    }

    public MMAdSplash(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                MMAdError error = loadError();
                if (error == null && config.getContainer() == null) {
                    error = new MMAdError(-200, "no splash container");
                }
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                final Handler handler = new Handler(Looper.getMainLooper());
                final MMAdView view = new MMAdView(config.getContainer(), new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacksAndMessages(null);
                        listener.onAdSkip();
                    }
                });
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.remove();
                        listener.onAdDismissed();
                    }
                }, COUNTDOWN_MILLIS);
                listener.onAdShow();
            }
        });
    }
}
