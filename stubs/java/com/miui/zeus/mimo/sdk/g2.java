// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): an
// HTTP response.
package com.miui.zeus.mimo.sdk;

import java.io.InputStream;

public class g2 {

    private final int code;
    private final String message;
    private final InputStream body;

    public g2(int code, String message, InputStream body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean e() {
        return code >= 200 && code < 300;
    }

    public InputStream b() {
        return body;
    }

    public int c() {
        return code;
    }

    public String d() {
        return message;
    }
}
