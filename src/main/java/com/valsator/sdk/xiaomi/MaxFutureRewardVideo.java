/*
 * Gives a reward through a rewarded video ad, loading a new ad on every show() and displaying it
 * as soon as it arrives. The success flag records a completed or rewarded view. When the ad
 * closes, the RewardCallback gets onSuccess if the flag is set and onError if not. A null ad or a
 * load error calls repeat() and does not reach the callback.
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
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

@LogTag
public class MaxFutureRewardVideo extends AbstractReward {

    /**
     * onAdVideoComplete or onAdReward sets this to true, and onAdClosed reads it to choose the
     * callback.
     */
    private boolean success;

    @Override
    public void show() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(activity);

        // The ad slot id is taken from unit.getLinkKey().
        MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(activity, unit.getLinkKey());
        // A new loader is made on every show(), so no ad object is kept between calls.
        rewardVideoAd.onCreate();
        rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A null ad moves on to the next entry, as a failed load does.
                if (mmRewardVideoAd != null) {
                    // The listener is attached before showAd so that the reward, completion and
                    // close events reach it.
                    mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            log("onAdShown");
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            log("onAdClicked");
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                            // A playback error is only logged and does not change success.
                            log("onVideoError: " + mmAdError);
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            success = true;
                            log("onAdVideoComplete");
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            log("onAdClose");
                            // For example, a video watched to the end sets success through
                            // onAdVideoComplete, and closing then gives onSuccess. A close with no
                            // completion or reward event since success was set gives onError.
                            if (success) {
                                callback.onSuccess();
                            } else {
                                callback.onError();
                            }
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            success = true;
                            log("onAdReward");
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            // A skip is only logged; unless a reward or completion event has set
                            // success, the close reports onError.
                            log("onAdVideoSkipped");
                        }
                    });
                    mmRewardVideoAd.showAd(activity);
                } else {
                    log("广告请求成功，但无填充");
                    repeat();
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // A load failure moves on to the next entry; with none left, the callback gets
                // onError.
                log("广告加载失败" + mmAdError.toString());
                repeat();
            }
        });
    }

    public MaxFutureRewardVideo(int slot, Handler handler, Activity activity, AdUnit unit, RewardCallback callback) {
        super(slot, handler, activity, unit, callback);
    }
}
