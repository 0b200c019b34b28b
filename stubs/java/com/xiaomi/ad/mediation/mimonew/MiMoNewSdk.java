// Stand-in for the Xiaomi MiMo mediation ad SDK (not served by any public registry): init only
// checks the app id; the ads are local placeholders.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static volatile boolean initialized;

    /**
     * Succeeds for a non-empty app id and fails with -1 otherwise; the listener is told on the
     * main thread.
     */
    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config, final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = !TextUtils.isEmpty(appId);
                if (initialized) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(-1);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
