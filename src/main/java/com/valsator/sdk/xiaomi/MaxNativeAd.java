/*
 * Shows a template native ad over the activity's content in a load-then-show loop. show() loads
 * when no ad is held. The load listener keeps the first returned ad and calls show() again, which
 * then displays it. An error or a dismissal of the shown ad calls the inherited repeat().
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.valsator.base.LogTag;
import com.valsator.base.AdUnit;
import com.valsator.base.ad.AbstractDelayAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

@LogTag
public class MaxNativeAd extends AbstractDelayAd {

    private MMTemplateAd mTemplateAd;

    public MaxNativeAd(Handler handler, Activity activity, AdUnit unit) {
        super(handler, activity, unit);
    }

    public void load(ViewGroup container,String upId){

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;

        adConfig.setTemplateContainer(container);
        // Each load builds its own template object from the application context, and that object
        // is not kept in a field.
        MMAdTemplate adTemplate = new MMAdTemplate(activity.getApplicationContext(),upId);
        adTemplate.onCreate();

        adTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                // Only the first ad in the list is used; a null or empty list, like a load error,
                // is only logged and nothing is shown.
                if (adList != null && adList.size() > 0) {
                    mTemplateAd = adList.get(0);
                    show();
                } else {
                    log("");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                log("" + error.toString());
            }
        });
    }

    @Override
    public void show() {
        // Until an ad has loaded, this loads one into the activity's content view, and the loaded
        // ad comes back here.
        if (mTemplateAd == null) {
            load(activity.findViewById(android.R.id.content), unit.getLinkKey());
        } else {
            // mTemplateAd is never cleared, so after one load every later show() displays that
            // same ad without loading again.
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
                public void onError(MMAdError error) {
                    // Render failure is only logged; error and dismissal also call repeat().
                    log("onError :" + error);
                    repeat();
                }

                @Override
                public void onAdShow() {
                    log("");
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

}
