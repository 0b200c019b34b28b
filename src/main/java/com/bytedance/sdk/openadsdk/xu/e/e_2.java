/*
 * Adds optional timing to the e_2 class it extends, active only when a tracker is set and its y()
 * returns true. Before delegating, the ad-handling call e(abm, bf) passes the value from
 * ad.f().a() to tracker.t, and that value minus tracker.pe() to tracker.zk. The no-argument e()
 * passes the time since tracker.k() to v, then stores the current time through bh.
 */
package com.bytedance.sdk.openadsdk.xu.e;

import com.bytedance.sdk.openadsdk.core.dt.n_2;
import com.xiaomi.ad.mediation.sdk.aas;
import com.xiaomi.ad.mediation.sdk.abm;

public class e_2 extends com.bytedance.sdk.openadsdk.core.y.e.e_2 {

    private n_2 tracker;

    private void recordInitDuration(abm ad) {
        aas initInfo = ad.f();
        if(initInfo==null|| !isTracking()){
            return;
        }
        recordInitDuration(initInfo.a());
    }
    private boolean isTracking(){
        return this.tracker != null && tracker.y();
    }
    /**
     * Callers must check isTracking() first, because tracker may be null.
     */
    private void recordInitDuration(long duration) {
        tracker.t(duration);
        tracker.zk(duration - tracker.pe());
    }
    private void recordElapsed() {
        if (!this.isTracking()) {
            return;
        }

        long now = System.currentTimeMillis();
        tracker.v(now-tracker.k());
        tracker.bh(now);
    }

    public n_2 d() {
        return tracker;
    }

    public void e(n_2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void e(abm ad, bf callback) {
        // Recording happens before the superclass handles the ad, so the timing values are set
        // first.
        recordInitDuration(ad);
        super.e(ad, callback);
    }

    @Override
    public void e() {
        // Only records the elapsed time; the superclass version of this method is not called.
        recordElapsed();
    }
}
