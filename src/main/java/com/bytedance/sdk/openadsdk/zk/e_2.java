/*
 * Receives TTAdEvent callbacks and forwards the live SDK and plugin states they carry to
 * xu_2.tg(), wu.e() and bf.d. Only types 2 and 3 are handled; other types and a null bundle are
 * ignored. A missing key reads as false, because Bundle.getBoolean defaults to false.
 */
package com.bytedance.sdk.openadsdk.zk;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdEvent;
import com.bytedance.sdk.openadsdk.core.k.wu;
import com.bytedance.sdk.openadsdk.core.xu_2;
import com.bytedance.sdk.openadsdk.tools.bf;

public class e_2 implements TTAdEvent {

    @Override
    public void onEvent(int type, Bundle bundle) {
        switch (type) {
            case 2:
                if (bundle != null) {
                    boolean open = bundle.getBoolean("live_sdk_init_status");
                    xu_2.tg().zk(open);
                    wu.e().e(open);
                }
                break;
            case 3:
                if (bundle != null) {
                    boolean installed = bundle.getBoolean("live_plugin_installed");
                    boolean inited = bundle.getBoolean("live_plugin_inited");
                    // Each flag is passed as the string "1" or "0", with 21 for installed and 20
                    // for inited.
                    bf.d(21, installed ? "1" : "0");
                    bf.d(20, inited ? "1" : "0");
                    xu_2.tg().v(installed);
                    xu_2.tg().zk(inited);
                }
                break;
            default:
        }
    }
}
