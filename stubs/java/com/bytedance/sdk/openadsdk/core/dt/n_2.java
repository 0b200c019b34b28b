// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): a
// timing tracker, which keeps the times it is given.
package com.bytedance.sdk.openadsdk.core.dt;

public class n_2 {

    public boolean enabled;
    public long initDuration;
    public long initOffset;
    public long initStart;
    public long sinceMark;
    public long mark;

    public boolean y() {
        return enabled;
    }

    public void t(long duration) {
        initDuration = duration;
    }

    public void zk(long offset) {
        initOffset = offset;
    }

    public long pe() {
        return initStart;
    }

    public void v(long elapsed) {
        sinceMark = elapsed;
    }

    public long k() {
        return mark;
    }

    public void bh(long time) {
        mark = time;
    }
}
