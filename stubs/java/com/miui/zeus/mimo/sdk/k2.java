// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): its
// HTTP client, a plain GET through HttpURLConnection.
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class k2 {

    /**
     * Answers null when the server can't be reached.
     */
    public g2 a(HttpRequest request, int timeout) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.a()).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            int code = conn.getResponseCode();
            InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new g2(code, conn.getResponseMessage(), body);
        } catch (IOException e) {
            c4.b("k2", "request failed: " + e);
            return null;
        }
    }
}
