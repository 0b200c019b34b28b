// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): its
// logger.
package com.miui.zeus.mimo.sdk;

import android.util.Log;

public class c4 {

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
