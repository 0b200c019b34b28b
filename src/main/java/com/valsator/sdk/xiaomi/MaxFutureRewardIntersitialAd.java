/*
 * Gives a reward through a full-screen interstitial ad. show() is the entry point both before and
 * after loading: with no ad stored it calls loadAd, whose callback stores the ad and calls show()
 * again. That second call attaches an interaction listener and displays the ad. Closing the ad
 * reports success to the RewardCallback. A load error, an empty load and a render failure each
 * call repeat().
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.LogTag;
import com.valsator.base.AdUnit;
import com.valsator.base.ad.AbstractReward;
import com.valsator.rebk.RewardCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

@LogTag
public class MaxFutureRewardIntersitialAd extends AbstractReward {

    /**
     * Only a successful load sets this; while it is null, show() loads instead of displaying.
     */
    private MMFullScreenInterstitialAd fullScreenInterstitialAd;

    public MaxFutureRewardIntersitialAd(int slot, Handler handler, Activity activity, AdUnit unit, RewardCallback callback) {
        super(slot, handler, activity, unit, callback);
    }

    public void loadAd(String adId, boolean isHorizontal) {
        String id = "7426f29a7464b7a4712ae24ec1f6746a";
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The request asks for a 1080x1920 view in vertical orientation, shown over this activity.
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        if (false) {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.setInsertActivity(this.activity);

        MMAdFullScreenInterstitial fullScreenInterstitialAd = new MMAdFullScreenInterstitial(this.activity, id);
        fullScreenInterstitialAd.onCreate();
        fullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null result, like a failed load, moves on to the next entry.
                if (mmFullScreenInterstitialAd != null) {
                    // The outer-class qualifier is needed because the local loader in loadAd has
                    // the same name as this field.
                    MaxFutureRewardIntersitialAd.this.fullScreenInterstitialAd = mmFullScreenInterstitialAd;
                    show();
                } else {
                    log("加载广告失败，无广告填充");
                    repeat();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                log("加载广告失败, " + mmAdError.toString());
                // A load error logs the SDK error and calls repeat(); the callback is not called
                // here.
                repeat();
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
        // Closing the ad earns the reward; a failed render moves on to the next entry.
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
                // Success is reported on close whether the video completed or was skipped.
                callback.onSuccess();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                log("onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
                log("ad error:" + code + ",msg:" + message);
                repeat();
            }
        });
        // The listener is attached before showAd so that the show and close events reach it.
        fullScreenInterstitialAd.showAd(activity);
    }
}
