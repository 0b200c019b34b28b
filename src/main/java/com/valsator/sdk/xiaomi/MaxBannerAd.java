/*
 * Shows a banner ad in its own application window laid over the activity. show() calls loadAd,
 * which first adds the window with addWindow and then requests a banner into flContainer. When the
 * load returns at least one ad, the first one is shown with bannerAdListener. Dismissal or a
 * render failure goes through dismiss, which removes the window on the UI thread if it was added
 * and then calls repeat(). The wm, params and added fields from the superclass hold the window
 * state between addWindow and dismiss.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valsator.base.LogTag;
import com.valsator.base.MaxTools;
import com.valsator.base.AdUnit;
import com.valsator.base.ViewUtils;
import com.valsator.base.ad.AbstractBanner;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

@LogTag
public class MaxBannerAd extends AbstractBanner {
    private View adView;
    /**
     * The parent of the ad view inside the inflated layout. addWindow sets it, and loadAd passes
     * it to the ad config as the banner container.
     */
    protected ViewGroup flContainer;
    /**
     * The root of the inflated max_banners layout. It is the view added to and removed from the
     * window manager.
     */
    RelativeLayout frameLayout;
    /**
     * Holds the first banner of the latest successful load; each new load replaces it.
     */
    private MMBannerAd mBannerAd;

    public MaxBannerAd(boolean second, AdUnit unit, Activity activity, Handler handler) {
        super(second, unit, activity, handler);
    }

    @Override
    public void dismiss() {
        // Removal is posted to the UI thread, so repeat() below can run before the window is
        // actually removed.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removal is skipped unless a window manager is set and added is true. Errors from
                // the window manager are caught and printed.
                if (wm != null && added) {
                    try {
                        wm.removeViewImmediate(frameLayout);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        repeat();
    }

    public void loadAd() {
        String id = "f98262ae400a98c639af656ced30500b";
        // The window is added before the request starts, so it exists whether or not a banner
        // arrives.
        addWindow();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The requested ad size of 600x90 does not depend on the window size worked out in
        // addWindow.
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(flContainer);
        adConfig.setBannerActivity(activity);

        // Each call creates a new loader, and onCreate runs on it before load.
        MMAdBanner adBanner = new MMAdBanner(activity, id);
        adBanner.onCreate();
        adBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // A null or empty list shows nothing. Only the first banner is kept and shown.
                if (adList != null && adList.size() > 0) {
                    log("加载 ok");
                    showAd();
                    mBannerAd = adList.get(0);
                    mBannerAd.show(bannerAdListener);
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                log(" onBannerAdLoadError:" + mmAdError);
            }
        });
    }

    /**
     * Adds the max_banners window, at the top for the second slot and at the bottom for the
     * first; the ad goes into flContainer.
     */
    protected void addWindow() {
        // The layout is inflated with a null parent so that it becomes the window's root. The
        // close button is then hidden.
        frameLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(MaxTools.getLayout(activity, "max_banners"), null);
        flContainer = frameLayout.findViewById(MaxTools.getId(activity, "max_container"));
        frameLayout.findViewById(MaxTools.getId(activity, "max_banner_close")).setVisibility(View.GONE);
        // Size scales from 650x120 design units. In portrait the width becomes the full screen
        // width.
        int width = ViewUtils.getScaleSize(650, activity);
        int height = ViewUtils.getScaleSize(120, activity);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait only the width changes and the height keeps its scaled value. Both
            // values replace the WRAP_CONTENT given to the LayoutParams constructor.
            width = this.activity.getResources().getDisplayMetrics().widthPixels;
        }
        wm = activity.getWindowManager();
        if (b2) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // The fullscreen and immersive flags on the view and on the window keep the status and
        // navigation bars hidden while the banner window is up.
        frameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        params.width = width;
        params.height = height;
        // FLAG_NOT_FOCUSABLE leaves key input with the game.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        wm.addView(frameLayout, params);
        // Marks the window as attached; dismiss checks this before it removes the window.
        added = true;
    }

    /**
     * One listener is shared by every banner shown. A dismissal and a render failure both end in
     * dismiss, which removes the window and calls repeat().
     */
    private MMBannerAd.AdBannerActionListener bannerAdListener = new MMBannerAd.AdBannerActionListener() {
        @Override
        public void onAdShow() {
            showAd();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdDismissed() {
            dismiss();
        }

        @Override
        public void onAdRenderFail(int code, String message) {
            log("onAdFailed:" + message);
            dismiss();
        }
    };

    private void showAd() {

    }

    @Override
    public void show() {
        loadAd();
    }

}
