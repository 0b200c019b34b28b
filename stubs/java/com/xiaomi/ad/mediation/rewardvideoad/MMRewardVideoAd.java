// Stand-in for the Xiaomi MiMo mediation ad SDK's reward video (see mimonew.MiMoNewSdk): showing
// it plays the whole video at once and grants the reward.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is not used and no video screen opens, while the real SDK plays the video over
     * this activity.
     */
    public void showAd(Activity activity) {
        MMAdLoader.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown(MMRewardVideoAd.this);
                    listener.onAdVideoComplete(MMRewardVideoAd.this);
                    listener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                    listener.onAdClosed(MMRewardVideoAd.this);
                }
            }
        });
    }
}
