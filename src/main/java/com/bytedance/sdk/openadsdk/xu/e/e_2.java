package com.bytedance.sdk.openadsdk.xu.e;

import com.bytedance.sdk.openadsdk.core.dt.n_2;
import com.xiaomi.ad.mediation.sdk.aas;
import com.xiaomi.ad.mediation.sdk.abm;

public class e_2 extends com.bytedance.sdk.openadsdk.core.y.e.e_2 {

    private n_2 e;

    /**
     * Records the init duration only when a tracker is set and reports y() as true.
     */
    private void e(abm ad) {
        aas initInfo = ad.f();
        if(initInfo==null|| !tg()){
            return;
        }
        e(initInfo.a());
    }
    private boolean tg(){
        return this.e != null && e.y();
    }
    /**
     * Callers must check tg() first, because e may be null.
     */
    private void e(long duration) {
        e.t(duration);
        e.zk(duration - e.pe());
    }
    private void ga() {
        if (!this.tg()) {
            return;
        }

        // The elapsed time is taken from the old k() value before bh stores the new timestamp.
        long cu = System.currentTimeMillis();
        e.v(cu-e.k());
        e.bh(cu);
    }

    public n_2 d() {
        return e;
    }

    public void e(n_2 y) {
        this.e = y;
    }

    @Override
    public void e(abm ad, bf callback) {
        // Runs before the parent handles the ad, so the duration is recorded first.
        e(ad);
        super.e(ad, callback);
    }

    @Override
    public void e() {
        ga();
    }
}
