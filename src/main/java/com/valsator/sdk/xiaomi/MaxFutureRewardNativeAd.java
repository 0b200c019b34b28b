/*
 * Gives a reward through a template ad placed in the activity's content view. show() either starts
 * load or, once mTemplateAd holds the first ad of a load, displays it with a listener. On success,
 * load calls show() again. A load error, an empty result, a display error and a dismissal each
 * call repeat(). The code of this class makes no direct call to the RewardCallback.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.valsator.base.LogTag;
import com.valsator.base.AdUnit;
import com.valsator.base.ad.AbstractReward;
import com.valsator.rebk.RewardCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

@LogTag
public class MaxFutureRewardNativeAd extends AbstractReward {
    /**
     * The first ad of the latest successful load; while it is null, show() loads instead of
     * displaying.
     */
    private MMTemplateAd mTemplateAd;

    public MaxFutureRewardNativeAd(int slot, Handler handler, Activity activity, AdUnit unit, RewardCallback callback) {
        super(slot, handler, activity, unit, callback);
    }

    public void load(ViewGroup container, String adId) {
        MMAdConfig adConfig = new MMAdConfig();
        // The request asks for 1080x1920 images rendered into the given container.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(container);
        // The loader is made with the application context, and onCreate runs before load.
        MMAdTemplate adTemplate = new MMAdTemplate(activity.getApplicationContext(), "6d6d56e02ee963a85247f6b830511ddd");
        adTemplate.onCreate();
        adTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                // Only the first ad is kept. A null or empty list, like a failed load, moves on to
                // the next entry.
                if (adList != null && adList.size() > 0) {
                    mTemplateAd = adList.get(0);
                    show();
                } else {
                    log("加载广告失败，无广告填充");
                    repeat();
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                log("加载广告失败, " + mmAdError.toString());
                repeat();
            }
        });
    }

    @Override
    public void show() {
        // Until a template ad has loaded, this loads one into the activity's content view, and the
        // loaded ad comes back here.
        if (mTemplateAd == null) {
            load(activity.findViewById(android.R.id.content), unit.getLinkKey());
            return;
        }
        // A dismissal and an error both call repeat(); a render failure is only logged.
        mTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                log("onAdLoaded");
            }

            @Override
            public void onAdRenderFailed() {
                log("onAdRenderFailed");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                log("onError :" + mmAdError);
                repeat();
            }

            @Override
            public void onAdShow() {
                log("onAdShow");
            }

            @Override
            public void onAdClicked() {
                log("onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                log("onAdDismissed");
                repeat();
            }
        });
    }
}
