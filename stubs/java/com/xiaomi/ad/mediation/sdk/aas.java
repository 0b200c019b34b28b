// Stand-in for an internal part of the Xiaomi mediation SDK (not served by any public registry): an
// ad network's init info, its init duration in milliseconds.
package com.xiaomi.ad.mediation.sdk;

public class aas {

    private final long duration;

    public aas(long duration) {
        this.duration = duration;
    }

    public long a() {
        return duration;
    }
}
