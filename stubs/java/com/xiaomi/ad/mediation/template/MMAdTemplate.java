// Stand-in for the Xiaomi MiMo mediation ad SDK's template ad loader (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> adList);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                MMAdError error = loadError();
                if (error != null) {
                    listener.onTemplateAdLoadError(error);
                } else {
                    listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
                }
            }
        });
    }
}
