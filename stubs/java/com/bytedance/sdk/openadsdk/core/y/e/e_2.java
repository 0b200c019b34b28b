// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): the
// base that handles an ad and hands it to the callback.
package com.bytedance.sdk.openadsdk.core.y.e;

import com.xiaomi.ad.mediation.sdk.abm;

public class e_2 {

    public interface bf {
        void e(abm ad);
    }

    public void e(abm ad, bf callback) {
        if (callback != null) {
            callback.e(ad);
        }
    }

    public void e() {
    }
}
