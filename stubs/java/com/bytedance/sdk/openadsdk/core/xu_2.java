// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): keeps
// the live plugin's flags.
package com.bytedance.sdk.openadsdk.core;

public class xu_2 {

    private static final xu_2 INSTANCE = new xu_2();

    public boolean inited;
    public boolean installed;

    public static xu_2 tg() {
        return INSTANCE;
    }

    public void zk(boolean value) {
        inited = value;
    }

    public void v(boolean value) {
        installed = value;
    }
}
