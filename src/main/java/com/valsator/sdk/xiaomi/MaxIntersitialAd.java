/*
 * Shows a plain full-screen interstitial with no reward, using the same load-then-show pattern.
 * show() loads when no ad is stored, and the load callback stores the ad and calls show() again to
 * display it. Every interaction event is only logged. Failed or empty loads and render failures
 * are logged without calling repeat(), so this class does nothing further after them.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.AdUnit;
import com.valsator.base.ad.AbstractDelayAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class MaxIntersitialAd extends AbstractDelayAd {

    /**
     * Only a successful load sets this; while it is null, show() loads instead of displaying.
     */
    private MMFullScreenInterstitialAd fullScreenInterstitialAd;

    public MaxIntersitialAd(Handler handler, Activity activity, AdUnit unit) {
        super(handler, activity, unit);
    }

    public void loadAd(String adId, boolean isHorizontal) {
        String id = "7426f29a7464b7a4712ae24ec1f6746a";
        MMAdConfig adConfig = new MMAdConfig();
        // The request asks for a 1080x1920 view in vertical orientation, shown over this activity.
        adConfig.supportDeeplink = true;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        if (false) {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.setInsertActivity(this.activity);

        // This local loader has the same name as the field; the field gets the loaded ad in the
        // callback.
        MMAdFullScreenInterstitial fullScreenInterstitialAd = new MMAdFullScreenInterstitial(this.activity, id);
        fullScreenInterstitialAd.onCreate();
        fullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd != null) {
                    // The outer-class qualifier is needed because the local loader has the same
                    // name as this field.
                    MaxIntersitialAd.this.fullScreenInterstitialAd = mmFullScreenInterstitialAd;
                    show();
                } else {
                    // An empty load is only logged. Neither it nor a load error starts another
                    // attempt here.
                    log("加载广告失败，无广告填充");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                log("加载广告失败, " + mmAdError.toString());
            }
        });
    }

    @Override
    public void show() {
        // Until a load has succeeded, this starts one, and the loaded ad comes back here.
        if (fullScreenInterstitialAd == null) {
            loadAd(unit.getLinkKey(), false);
            return;
        }
        // Attaches a listener that only logs each event, then shows the ad.
        fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdShown");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdClosed");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
                log("ad error:" + code + ",msg:" + message);
            }
        });
        // The listener is set first, so the events of this showing reach it.
        fullScreenInterstitialAd.showAd(activity);
    }
}
