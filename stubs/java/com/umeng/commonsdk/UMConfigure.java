// Stand-in for Umeng's analytics SDK (not served by any public registry): keeps the key, channel
// and policy grant, and refuses an init before the grant.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static String appKey;
    private static String channel;
    private static boolean policyGranted;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (!policyGranted) {
            Log.e(TAG, "init refused: the privacy policy is not granted");
            return;
        }
        Log.i(TAG, "init key=" + appKey + " channel=" + channel);
    }
}
