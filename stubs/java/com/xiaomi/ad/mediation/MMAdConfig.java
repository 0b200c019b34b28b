// Stand-in for the Xiaomi MiMo mediation ad SDK's ad request (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL
    }

    public boolean supportDeeplink;
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public int splashAdTimeOut;
    public int rewardCount;
    public Orientation interstitialOrientation;

    /** The container that a banner, template or splash ad is put into. */
    private ViewGroup container;
    private Activity activity;

    public ViewGroup getContainer() {
        return container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }
}
