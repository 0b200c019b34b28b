/*
 * A fullscreen splash screen that loads a splash ad for the AdController.SPLASH slot into a layout
 * container. It moves on with the inherited startNext() once the ad errors, is skipped or is
 * dismissed. Pausing sets a flag so that any later resume also calls startNext() and leaves the
 * splash at once.
 */
package com.valsator.sdk.xiaomi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valsator.base.AdController;
import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.valsator.base.ad.AbstractSplashAdActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class MaxSplashAdActivity extends AbstractSplashAdActivity {
    private boolean isForceMain = false;
    private MMAdSplash splashAd;
    private ViewGroup mContainerView;
    private View adView;
    /**
     * mTimeout is passed to the ad config as splashAdTimeOut and is used nowhere else.
     */
    private int mTimeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout and the container id are looked up by name through MaxTools at run time.
        setContentView(MaxTools.getLayout(this,"max_activity_splash_new"));
        mContainerView = findViewById(MaxTools.getId(this,"max_container_splash_ad_view"));
        loadAd();
    }

    public void loadAd() {
        // 启动一个开屏广告
        final MMAdConfig adConfig = new MMAdConfig();
        // The image and view sizes are both 450 by 980, and this activity and mContainerView are
        // handed to the config as the splash activity and container.
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 450;
        adConfig.imageHeight = 980;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 980;
        adConfig.splashAdTimeOut = mTimeout;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(mContainerView);
        splashAd = new MMAdSplash(this,AdController.SPLASH.getLinkKey());
        splashAd.onCreate();
        splashAd.load(adConfig,new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                MaxLogger.log("onAdFailed " + mmAdError);
                startNext();
            }

            @Override
            public void onAdShow() {
                MaxLogger.log("splash ad show");
                showAd();
            }

            @Override
            public void onAdClicked() {
                MaxLogger.log("splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                MaxLogger.log("splash onAdTimeOver");
                // The teardown is skipped when adView is null, but startNext() runs either way.
                if(adView!=null){
                    adView.setVisibility(View.GONE);
                    mContainerView.removeView(adView);
                    mContainerView.setVisibility(View.GONE);
                    adView = null;
                }
                startNext();
            }

            @Override
            public void onAdSkip() {
                MaxLogger.log("splash onAdSkip");
                if(adView!=null){
                    adView.setVisibility(View.GONE);
                    mContainerView.removeView(adView);
                    mContainerView.setVisibility(View.GONE);
                    adView = null;
                }
                //跳过广告进入游戏
                startNext();
            }
        });
    }

    private void showAd() {

        // Acts only when adView is set, and it empties the container first so adView is its only
        // child.
        if(adView!=null){
            MaxLogger.log("show splash:" + adView);
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isForceMain is still false on the first resume after onCreate, so the ad gets its
        // chance; for example, onCreate, onResume, onPause, onResume calls startNext() on the
        // second resume.
        if(isForceMain){
            //不显示广告直接进入游戏
            startNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
