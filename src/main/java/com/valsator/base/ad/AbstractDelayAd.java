/*
 * showNative takes the next AdUnit from the shared ADS list, builds the channel's subclass by
 * reflection and posts its show on the handler after that unit's getDayLimit() delay. A subclass
 * calls repeat to start the next round, so each shown ad chains at most one more and the ads cycle
 * through ADS. ADS and ADS_INDEX are static, so every caller shares the same position in the list.
 */
package com.valsator.base.ad;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.valsator.base.AdUnit;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A single rotating list of delayed ads, picked by getItemWeight() and shown after the getDayLimit() delay.
 */
public abstract class AbstractDelayAd extends AbstractAd {
    
    protected static AbstractDelayAd INSTANCE;
    
    protected Handler handler;
    
    protected Activity activity;
    
    /**
     * Set by the first repeat, so later repeat calls on the same instance do nothing.
     */
    private boolean calledRepeat;
    
    protected AdUnit unit;
    
    public static List<AdUnit> ADS;

    public static int ADS_INDEX = 0;

    public AbstractDelayAd(Handler handler, Activity activity, AdUnit unit) {
        super();
        this.handler = handler;
        this.activity = activity;
        this.unit = unit;
    }
    
    public abstract void show();
    
    protected void repeat() {
        if (calledRepeat) {
            return;
        }
        calledRepeat = true;
        showNative(handler, activity);
    }
    
    private static AdUnit getAd(Activity activity) {
        if (ADS == null || ADS.size() == 0) {
            MaxLogger.log("native ads empty");
            return null;
        }
        
        // Increment first, then wrap: with two entries and a start of 0, picks go 1, 0, 1.
        ADS_INDEX = ADS_INDEX + 1;
        if (ADS_INDEX >= ADS.size()) {
            ADS_INDEX = 0;
        }
        
        return ADS.get(ADS_INDEX);
    }


    public static void showNative(final Handler handler, Activity activity) {
        AdUnit unit = getAd(activity);
        if (unit == null) {
            MaxLogger.log("native uk is null");
            return;
        }
        final long adDelay = unit.getDayLimit();
        // If construction fails nothing is posted, but ADS_INDEX has already advanced, so the next
        // showNative tries the following unit.
        final AbstractDelayAd nativeAd = getDelayAd(activity, unit, handler);
        if (nativeAd != null) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    nativeAd.show();
                }

            }, adDelay);
        } else {
            MaxLogger.log("nativeAd ad is null ");
        }
    }
    
    private static AbstractDelayAd getDelayAd(Activity activity, AdUnit unit, Handler handler) {
        try {
            int type = unit.getItemWeight();
            String className = null;
            // Only getItemWeight() values 0 and 1 name a class. Any other value leaves className null, the
            // resulting exception is caught, and null is returned.
            if (type == 0) {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxNativeAd";
            } else if (type == 1) {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxIntersitialAd";
            }
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getConstructor(Handler.class, Activity.class, AdUnit.class);
            return (AbstractDelayAd) constructor.newInstance(handler, activity, unit);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

}
