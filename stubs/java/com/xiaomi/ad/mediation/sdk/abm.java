// Stand-in for an internal part of the Xiaomi mediation SDK (not served by any public registry): an
// ad, with its network's init info.
package com.xiaomi.ad.mediation.sdk;

public class abm {

    private final aas initInfo;

    public abm(aas initInfo) {
        this.initInfo = initInfo;
    }

    public aas f() {
        return initInfo;
    }
}
