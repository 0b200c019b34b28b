package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.AdUnit;
import com.valsator.base.ad.AbstractBanner;

public class MaxNativeBannerAd extends AbstractBanner {

    public MaxNativeBannerAd(boolean shouldShowInstantly, AdUnit unit, Activity activity, Handler handler) {
        super(shouldShowInstantly, unit, activity, handler);
    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }
}
