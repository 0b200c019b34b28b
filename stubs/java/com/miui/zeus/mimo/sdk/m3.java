// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): the
// SDK's event listener, which logs what it gets under the tag "m3".
package com.miui.zeus.mimo.sdk;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.http.URLParser;

public class m3 implements e3 {

    public static final String TAG = "m3";

    private static final m3 INSTANCE = new m3();

    public static e3 a() {
        return INSTANCE;
    }

    @Override
    public void a(String tag, String message) {
        Log.i(TAG, "log " + tag + " " + message);
    }

    @Override
    public void b(String tag, String message) {
        Log.e(TAG, "error " + tag + " " + message);
    }

    @Override
    public void a(String upId, String adId, URLParser.a_2 adConfig, String event, String value, String assetUrl, long time, String extra) {
        Log.i(TAG, "event " + event + " upId=" + upId + " adId=" + adId + " config=" + adConfig
                + " value=" + value + " asset=" + assetUrl + " time=" + time + " extra=" + extra);
    }
}
