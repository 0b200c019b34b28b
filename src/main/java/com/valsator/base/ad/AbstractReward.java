/*
 * Serves reward ads per position: ADMAPS holds the AdUnit list for each pos, and INDEXS records
 * how far through that list the position has gone. showAd takes the next unit, builds the
 * channel's subclass by reflection and shows it on the UI thread. If no unit or no instance is
 * available, the callback's onError runs instead. A subclass calls repeat to fall through to the
 * next unit for the same pos, and reset rewinds the position so the next showAd starts from the
 * first unit.
 */
package com.valsator.base.ad;

import android.app.Activity;
import android.os.Handler;

import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.valsator.base.AdUnit;
import com.valsator.rebk.RewardCallback;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractReward extends AbstractAd {
    
    public static final HashMap<Integer, List<AdUnit>> ADMAPS = new HashMap<>();
    
    /**
     * No-op callback used by the three-argument showAd, so later code can call the callback
     * without null checks.
     */
    private static final RewardCallback EMPTY = new RewardCallback() {

        @Override
        public void onSuccess() {
            
        }

        @Override
        public void onError() {
           
        }
        
    };
    
    /**
     * Unlike the banner rotation, this does not wrap: once a pos has used its last unit, getAd
     * returns null until reset is called.
     */
    public static final HashMap<Integer, Integer> INDEXS = new HashMap<>();
    
    protected int pos;
    
    protected int type;    
    
    protected Activity activity;
    
    protected AdUnit unit;
    
    protected Handler handler;
    
    protected RewardCallback callback;
    
    /**
     * Limits repeat to one follow-up showAd per instance.
     */
    private boolean called;
    
    public AbstractReward(int pos, Handler handler, Activity activity, AdUnit unit, RewardCallback callback) {
        super();
        this.pos = pos;
        this.handler = handler;
        this.activity = activity;
        this.unit = unit;
        this.callback = callback;
    }

    public abstract void show();
    
    protected void repeat() {
        if (called) {
            return;
        }
        called = true;
        showAd(pos, activity, handler, callback);
    }
    
    /**
     * Storing -1 makes the next getAd advance to index 0, the same as having no entry.
     */
    public static void reset(int pos) {
        INDEXS.put(pos, -1);
    }

    public static void showAd(int pos, Activity activity, Handler handler) {
         showAd(pos, activity, handler, EMPTY);
    }
    
    public static void showAd(int pos, Activity activity, Handler handler, RewardCallback callback) {

        AdUnit unit = getAd(pos);

        if (unit == null) {
            // onError runs on the calling thread, before anything is posted to the UI thread.
            callback.onError();
            MaxLogger.log(pos + " reward uk empty");
            return;
        }

        final AbstractReward reward = getRewardAd(pos, unit, activity, handler, callback);

        if (reward == null) {
            callback.onError();
            MaxLogger.log(pos + " reward ad empty");
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                reward.show();
            }

        });

    }
    

    private static AbstractReward getRewardAd(int pos, AdUnit unit, final Activity activity, Handler handler, RewardCallback callback) {
        try {
            // getItemWeight() 0, 1 or 2 selects the video, interstitial or native class. Any other
            // value leaves className null; the resulting failure is caught and null is returned.
            int type = unit.getItemWeight();
            String className = null;
            if (type == 0) {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxFutureRewardVideo";
            } else if (type == 1) {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxFutureRewardIntersitialAd";
            } else if (type == 2) {
                className = "com.valsator.sdk." + MaxTools.getUmengChannel(activity) + ".MaxFutureRewardNativeAd";
            }
            Class<?> clazz = Class.forName(className);
            // The constructor must be public with exactly (int, Handler, Activity, AdUnit,
            // RewardCallback).
            Constructor<?> constructor = clazz.getConstructor(int.class, Handler.class, Activity.class, AdUnit.class, RewardCallback.class);
            return (AbstractReward) constructor.newInstance(pos, handler, activity, unit, callback);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static AdUnit getAd(int pos) {
        List<AdUnit> units = ADMAPS.get(pos);

        if (MaxTools.isEmpty(units)) {
            MaxLogger.log(pos + " reward ads empty");
            return null;
        }

        Integer index = INDEXS.get(pos);

        if (index == null) {
            index = 0;
        } else {
            index = index + 1;
        }

        // With two units, calls give index 0, then 1; the third computes 2 >= 2 and returns null
        // without storing it, so every later call also returns null.
        if (index >= units.size()) {
            return null;
        }

        INDEXS.put(pos, index);

        return units.get(index);
    }

   
}
