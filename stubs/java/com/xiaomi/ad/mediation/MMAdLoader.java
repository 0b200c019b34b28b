// Stand-in for the Xiaomi MiMo mediation ad SDK (see mimonew.MiMoNewSdk): the common part of its
// ad loaders. A load is answered on the main thread, as the SDK answers it.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public abstract class MMAdLoader {

    protected final String slotId;

    protected MMAdLoader(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    /**
     * Why a load fails, or null when an ad can be delivered.
     */
    protected MMAdError loadError() {
        if (!MiMoNewSdk.isInitialized()) {
            return new MMAdError(-100, "sdk not initialized");
        }
        if (TextUtils.isEmpty(slotId)) {
            return new MMAdError(-101, "empty slot id");
        }
        return null;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
