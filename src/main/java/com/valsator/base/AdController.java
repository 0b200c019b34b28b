/*
 * Loads a remote ad configuration and starts ad display for the game. init downloads a JSON file
 * on a background thread, parses it with Gson into AdConfig and publishes it as TUtils.INSTANCE.
 * Then, on the UI thread, it passes the first reward-video unit's app package to the channel SDK's
 * initAd, found by reflection. The show methods read unit lists from TUtils by position constant,
 * and they need GameController.GAME and HANDLER to be set first.
 */
package com.valsator.base;

import android.app.Activity;
import android.widget.Toast;

import com.valsator.base.ad.AbstractBanner;
import com.valsator.base.ad.AbstractDelayAd;
import com.valsator.base.ad.AbstractReward;
import com.valsator.rebk.FutureRewardCallback;
import com.valsator.rebk.RewardCallback;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AdController {

    public static AdUnit SPLASH;

    /**
     * Returns at once. onError may arrive on the background thread for network or parse failures,
     * or on the UI thread when no reward unit exists or the SDK call fails.
     */
    public static void init(final Activity activity, final AdInitCallback callback) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream ins = null;
                try {
                    String channel = MaxTools.getUmengChannel(activity);
                    // Channel, package and version are joined by underscores: vivo,
                    // com.example.game and 1.0 give <server>/he/vivo_com.example.game_1.0.json.
                    URL url = new URL(MaxTools.getServer(activity) + "/he/" + channel
                            + "_" + activity.getPackageName()
                            + "_" + MaxTools.getAppVersion(activity) + ".json");
                    conn = (HttpURLConnection) url.openConnection();
                    // A 5-second timeout throws into the catch and is reported as onError.
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    ins = conn.getInputStream();
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    byte[] buff = new byte[1024];
                    int len = 0;
                    // Buffers the whole body in 1 KB reads before decoding it as UTF-8.
                    while ((len = ins.read(buff)) != -1) {
                        os.write(buff, 0, len);
                    }
                    buff = os.toByteArray();
                    String json = new String(buff, "UTF-8");
                    Gson gson = new Gson();
                    AdConfig adConfig = gson.fromJson(json, AdConfig.class);
                    // All later TUtils.get calls, including those in showAll, read this object.
                    TUtils.INSTANCE = adConfig;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no reward-video units, SDK ad initialization is skipped and
                            // onError is reported.
                            List<AdUnit> rewards = TUtils.get(Constants.ADPOS_REWARD_V);
                            if (MaxTools.isEmpty(rewards)) {
                                callback.onError();
                                return;
                            }
                            AdController.init(activity, rewards.get(0).getAppPackage(), callback);
                        }
                    });
                } catch (Throwable ex) {
                    callback.onError();
                    ex.printStackTrace();
                } finally {
                    // Close and disconnect errors are only printed, so they never change the
                    // result already reported.
                    if (ins != null) {
                        try {
                            ins.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        try {
                            conn.disconnect();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }.start();

    }

    /**
     * Invokes the static initAd(Activity, String, AdInitCallback) of
     * com.valsator.sdk.<channel>.GameSDK with a null receiver. The SDK reports success through the
     * callback. A missing class or method, or an exception from initAd, becomes onError here.
     */
    private static void init(Activity activity, String adAppid, final AdInitCallback callback) {
        try {
            String channel = MaxTools.getUmengChannel(activity);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("initAd",
                    Activity.class, String.class, AdInitCallback.class);
            method.invoke(null, activity, adAppid, callback);
        } catch (Throwable ex) {
            callback.onError();
            ex.printStackTrace();
        }
    }

    public static void showReward(RewardCallback callback) {
        // Each show resets the position in AbstractReward first, and only this path delivers a
        // RewardCallback.
        AbstractReward.reset(Constants.ADPOS_REWARD_V);
        AbstractReward.showAd(Constants.ADPOS_REWARD_V, GameController.GAME, GameController.HANDLER, callback);
    }

    public static void showInterReward() {
        showNoCallbackReward(Constants.ADPOS_REWARD_I);
    }

    public static void showReward2() {
        showNoCallbackReward(Constants.ADPOS_REWARD_V2);
    }

    public static void showReward3() {
        showNoCallbackReward(Constants.ADPOS_REWARD_V3);
    }

    private static void showNoCallbackReward(int type) {
        AbstractReward.reset(type);
        AbstractReward.showAd(type, GameController.GAME, GameController.HANDLER);
    }

    public static void showDefaultReward() {
        // The toast is posted to the UI thread, and the ad request below starts without waiting
        // for it.
        GameController.GAME.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameController.GAME, "正在加载激励广告，请稍等...", Toast.LENGTH_LONG).show();
            }
        });
        FutureRewardCallback rewardCallback = new FutureRewardCallback();
        showReward(rewardCallback);
    }

    /**
     * Also copies the four reward unit lists into AbstractReward.ADMAPS under the same position
     * keys the show methods use.
     */
    public static void showAll() {
        showBanner();
        showBanner2();
        showDelayAd();
        AbstractReward.ADMAPS.put(Constants.ADPOS_REWARD_V, TUtils.get(Constants.ADPOS_REWARD_V));
        AbstractReward.ADMAPS.put(Constants.ADPOS_REWARD_I, TUtils.get(Constants.ADPOS_REWARD_I));
        AbstractReward.ADMAPS.put(Constants.ADPOS_REWARD_V2, TUtils.get(Constants.ADPOS_REWARD_V2));
        AbstractReward.ADMAPS.put(Constants.ADPOS_REWARD_V3, TUtils.get(Constants.ADPOS_REWARD_V3));
    }

    public static void showBanner() {
        AbstractBanner.BANNERS = TUtils.get(Constants.ADPOS_BANNER);
        if (!MaxTools.isEmpty(AbstractBanner.BANNERS)) {
            AbstractBanner.BANNER_INDEX = -1;
            for (AdUnit ad :
                    AbstractBanner.BANNERS) {
                String detail = ad.getDetail();
                if (detail != null && !detail.trim().equals("")) {
                    try {
                        // Detail is read as seconds, so "30" gives a 30000 ms click limit. A
                        // non-numeric value throws and is caught, so that unit keeps its previous
                        // limit and the loop continues.
                        ad.setClickLimit(Long.valueOf(detail) * 1000);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // false targets the first banner slot; showBanner2 passes true.
            AbstractBanner.showBanner(false, GameController.HANDLER, GameController.GAME);
        }
    }

    private static void showBanner2() {
        // Mirrors showBanner on BANNERS2 and BANNER2_INDEX.
        AbstractBanner.BANNERS2 = TUtils.get(Constants.ADPOS_BANNER2);
        if (!MaxTools.isEmpty(AbstractBanner.BANNERS2)) {
            AbstractBanner.BANNER2_INDEX = -1;
            for (AdUnit ad :
                    AbstractBanner.BANNERS2) {
                String detail = ad.getDetail();
                if (detail != null && !detail.trim().equals("")) {
                    try {
                        ad.setClickLimit(Long.valueOf(detail) * 1000);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
            AbstractBanner.showBanner(true, GameController.HANDLER, GameController.GAME);
        }
    }

    private static void showDelayAd() {
        // Native units get no click-limit parsing, unlike the banner lists.
        AbstractDelayAd.ADS = TUtils.get(Constants.ADPOS_NATIVE);
        if (!MaxTools.isEmpty(AbstractDelayAd.ADS)) {
            AbstractDelayAd.ADS_INDEX = -1;
            AbstractDelayAd.showNative(GameController.HANDLER, GameController.GAME);
        }
    }

    public interface AdInitCallback {

        void onSuccess();

        void onError();
    }
}
