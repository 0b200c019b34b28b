// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): keeps
// the live SDK's status.
package com.bytedance.sdk.openadsdk.core.k;

public class wu {

    private static final wu INSTANCE = new wu();

    public boolean liveOpen;

    public static wu e() {
        return INSTANCE;
    }

    public void e(boolean open) {
        liveOpen = open;
    }
}
