/*
 * Rotates through two static banner lists and keeps one banner chain going per list. showBanner
 * takes the next AdUnit from BANNERS or BANNERS2, builds the channel's banner subclass by
 * reflection and posts its show on the handler. A subclass calls repeat when it is done, which
 * runs showBanner again for the same list; the called flag lets each instance chain only once. The
 * lists and index counters are static, so every caller shares one rotation per list.
 */
package com.valsator.base.ad;

import android.app.Activity;
import android.os.Handler;
import android.view.WindowManager;

import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.valsator.base.AdUnit;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class AbstractBanner extends AbstractAd {
    
    public static List<AdUnit> BANNERS;
    
    public static List<AdUnit> BANNERS2;
    
    /**
     * Advanced before each pick, so from the initial 0 the first pick is index 1, or index 0 when
     * the list has one entry.
     */
    public static int BANNER_INDEX = 0;
    
    public static int BANNER2_INDEX = 0;
    
    protected static AbstractBanner INSTANCE;
    
    protected static AbstractBanner INSTANCE2;
    
    protected Activity activity;
    
    protected boolean added;
    
    /**
     * Records which list this banner came from; repeat passes it back so the next banner is drawn
     * from the same list.
     */
    protected boolean b2;
    
    protected Handler handler;
    
    protected WindowManager wm;
    
    protected WindowManager.LayoutParams params;
    
    private boolean called;
    
    protected AdUnit unit;
    
    protected String codeId;

    public AbstractBanner(boolean second, AdUnit unit, Activity activity, Handler handler) {
        super();
        this.unit = unit;
        this.codeId = unit.getLinkKey();
        this.activity = activity;
        this.b2 = second;
        this.handler = handler;
    }
    

    public abstract void show();
    
    public abstract void dismiss();

    /**
     * The called guard means one instance starts at most one follow-up banner, even if several of
     * its callbacks reach repeat.
     */
    protected void repeat() {
        if (called) {
            return;
        }
        called = true;
        showBanner(b2, handler, activity);
    }
    
    
    /**
     * Returns without scheduling anything if the slot has no entries or the class cannot be built.
     * The getDayLimit() value is the postDelayed delay in milliseconds, and show runs on the handler's
     * thread.
     */
    public static void showBanner(boolean second, final Handler handler, Activity activity) {
        AdUnit ad = getAd(second);
        if (ad == null) {
            MaxLogger.log("banner uk is null");
            return;
        }
        final AbstractBanner banner = getBanner(activity, ad, second, handler);
        if (banner == null) {
            MaxLogger.log("banner  is null");
            return;
        }
        // The banner is held in a final local so the delayed Runnable shows exactly the instance
        // built here.
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                banner.show();
            }
        }, ad.getDayLimit());
    }
    
    
    /**
     * Returns null for a null or empty list without touching the index. Otherwise the index wraps
     * at the list size: with three entries and a start of 0, picks go 1, 2, 0, 1.
     */
    private static AdUnit getAd(boolean second) {
        List<AdUnit> banners = null;
        if (second) {
            banners = BANNERS2;
        } else {
            banners = BANNERS;
        }
        int index = 0;
        if (banners == null || banners.size() == 0) {
            MaxLogger.log("banner empty:" + second);
            return null;
        }
        if (second) {
            BANNER2_INDEX = BANNER2_INDEX + 1;
            if (BANNER2_INDEX >= BANNERS2.size()) {
                BANNER2_INDEX = 0;
            }
            index = BANNER2_INDEX;
        } else {
            BANNER_INDEX = BANNER_INDEX + 1;
            if (BANNER_INDEX >= BANNERS.size()) {
                BANNER_INDEX = 0;
            }
            index = BANNER_INDEX;
        }
        return banners.get(index);
    }
    
    private static AbstractBanner getBanner(Activity activity, AdUnit unit, boolean second, Handler handler) {
        try {
            int type = unit.getItemWeight();
            if (second) {
                MaxLogger.log("准备展示横幅，目前横幅类型是" + (type == 0 ? "系统横幅" : "原生横幅") + "，延时秒数是：" + unit.getDayLimit() + "，关闭延时是：" + unit.getClickLimit());
            } else {
                MaxLogger.log("准备展示横幅，目前横幅类型是" + (type == 0 ? "系统横幅" : "原生横幅") + "，延时秒数是：" + unit.getDayLimit() + "，关闭延时是：" + unit.getClickLimit());
            }
            String className = null;
            if (type == 0) {
                // The class name depends on the channel and getItemWeight(). Any getItemWeight() other than 0
                // selects the native banner class.
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxBannerAd";
            } else {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxNativeBannerAd";
            }
            Class<?> clazz = Class.forName(className);
            // The class must declare a public constructor of exactly (boolean, AdUnit, Activity,
            // Handler). Any lookup or construction failure is caught, and null is returned.
            Constructor<?> constructor = clazz.getConstructor(Boolean.TYPE, AdUnit.class, Activity.class, Handler.class);
            return (AbstractBanner) constructor.newInstance(second, unit, activity, handler);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

}
