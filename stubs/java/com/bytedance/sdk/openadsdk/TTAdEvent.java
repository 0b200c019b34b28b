// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): the
// listener for the SDK's events.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTAdEvent {

    void onEvent(int type, Bundle bundle);
}
