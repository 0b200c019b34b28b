// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): an
// event listener.
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.http.URLParser;

public interface e3 {

    void a(String tag, String message);

    void b(String tag, String message);

    void a(String upId, String adId, URLParser.a_2 adConfig, String event, String value, String assetUrl, long time, String extra);
}
