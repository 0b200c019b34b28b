// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): an
// HTTP request.
package com.miui.zeus.mimo.sdk.server.http;

public class HttpRequest {

    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    /** A request for the URL on behalf of the ad slot; get is true for a GET. */
    public static HttpRequest a(String url, String upId, boolean get) {
        return new HttpRequest(url);
    }

    public String a() {
        return url;
    }
}
