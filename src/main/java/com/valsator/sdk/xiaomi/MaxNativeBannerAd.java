/*
 * Loads a 600 by 90 template ad into the inherited banner window and shows the first ad returned.
 * The window is added before the load, with flContainer as the template's container, and an empty
 * result or a load error calls dismiss(). One shared listener handles the shown ad's events.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.AdUnit;
import com.valsator.base.LogTag;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * A native banner: a template ad by the unit's slot id, in the same window as MaxBannerAd's
 * banner. A dismissal or an error of the ad removes the window and moves the slot on.
 */
@LogTag
public class MaxNativeBannerAd extends MaxBannerAd {

    public MaxNativeBannerAd(boolean shouldShowInstantly, AdUnit unit, Activity activity, Handler handler) {
        super(shouldShowInstantly, unit, activity, handler);
    }

    @Override
    public void loadAd() {
        // addWindow() runs before the load, so the window is already up when either load callback
        // fires, including the failing ones that call dismiss().
        addWindow();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 600;
        adConfig.imageHeight = 90;
        adConfig.setTemplateContainer(flContainer);
        MMAdTemplate adTemplate = new MMAdTemplate(activity.getApplicationContext(), codeId);
        adTemplate.onCreate();
        adTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                // Only the first ad is shown, and it is given the shared templateAdListener below.
                if (adList != null && adList.size() > 0) {
                    adList.get(0).showAd(templateAdListener);
                } else {
                    log("native banner: no ad");
                    dismiss();
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                log("native banner load error:" + mmAdError);
                dismiss();
            }
        });
    }

    /**
     * One final listener instance serves every load; render failure, error and dismissal call
     * dismiss(), while load, show and click are only logged.
     */
    private final MMTemplateAd.TemplateAdInteractionListener templateAdListener = new MMTemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdLoaded() {
            log("onAdLoaded");
        }

        @Override
        public void onAdRenderFailed() {
            log("onAdRenderFailed");
            dismiss();
        }

        @Override
        public void onError(MMAdError mmAdError) {
            log("onError :" + mmAdError);
            dismiss();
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
            dismiss();
        }
    };
}
