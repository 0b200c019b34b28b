// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): the
// downloader's base, which keeps each URL's last result: 0 when it was saved, else the failure code.
package com.miui.zeus.mimo.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class y1 {

    private final Map<String, Integer> results = new ConcurrentHashMap<>();

    public abstract void a(String url, String savePath, c2 callback);

    /** Reports a failed download. */
    public void a(String url, int code) {
        results.put(url, code);
        c4.b("y1", "download failed " + code + ": " + url);
    }

    /** Reports a finished download. */
    public void a(String url, c2 callback) {
        results.put(url, 0);
        c4.b("y1", "download done for " + callback.a() + ": " + url);
    }

    /** The URL's last result, or null while none is known. */
    public Integer b(String url) {
        return results.get(url);
    }
}
