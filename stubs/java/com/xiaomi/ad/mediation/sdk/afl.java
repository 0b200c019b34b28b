// Stand-in for an internal part of the Xiaomi mediation SDK (not served by any public registry): its
// logger.
package com.xiaomi.ad.mediation.sdk;

import android.util.Log;

public class afl {

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
