/*
 * Static wrappers link the game to the Xiaomi game-center and ad-mediation SDKs. They record user
 * consent, start the mediation SDK and pass its result to an AdController.AdInitCallback, show the
 * exit dialog and start login. init reports success to its callback at once without calling any
 * SDK. The class keeps no state of its own; the SDK calls go straight to the MiCommplatform
 * singleton or the static MiMoNewSdk entry point.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.valsator.base.AdController;
import com.valsator.base.GameController;
import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class GameSDK {
    public static void agree(Context context) {
        MaxLogger.log("agree:++++");
        MiCommplatform.getInstance().onUserAgreed(context);
    }

    public static void initAd(final Activity activity, String adAppId, final AdController.AdInitCallback callback) {
        MaxLogger.log("ad init test:++++" + adAppId);
        // The SDK starts with the application context and the app name from MaxTools, with debug
        // output off. The listener passes success, or a failure whose code is only logged, on to
        // the callback.
        MiMoNewSdk.init(activity.getApplicationContext(), adAppId, MaxTools.getAppName(activity), new MIMOAdSdkConfig.Builder().setDebug(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MaxLogger.log("ad init ok");
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                MaxLogger.log("ad init error:++++" + code);
                callback.onError();
            }
        });
    }

    public static void init(Context context, GameController.GameInitCallback initCallback) {
        initCallback.onSuccess();
    }

    public static void moreGame(Activity activity) {
    }

    public static void exit(Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only result code 10001 kills the process; any other code from the exit dialog
                // leaves the app running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public static void login(Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                MaxLogger.log("login result:" + code);
                switch (code) {
                    default:
                        break;
                }
            }
        });
    }
}
