/*
 * Fans ad events out to listeners. Each overload fills the fields it lacks with null and ends in
 * the eight-argument a, which passes the event to every listener. The listener list is rebuilt on
 * each call and holds only m3.a().
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.server.http.URLParser;

import java.util.ArrayList;
import java.util.List;

public class a3 {
    public static void a(BaseAdInfo baseAdInfo, String event, String value, long time) {
        a(baseAdInfo, event, value, time, null);
    }

    /**
     * b and the one-argument a hand the message to listener.b or listener.a along with a fixed
     * first argument.
     */
    public static void b(String message) {
        for (e3 listener : a()) {
            listener.b(mimo_1011.s.s.s.d(new byte[]{}, ""), message);
        }
    }

    public static void a(BaseAdInfo baseAdInfo, String event, String value, long time, String extra) {
        String firstAssetUrl;
        String adId;
        String upId;
        URLParser.a_2 adConfig;
        // A null baseAdInfo still sends the event, with the up id, ad id, config and asset url all
        // null.
        if (baseAdInfo != null) {
            upId = baseAdInfo.getUpId();
            adId = String.valueOf(baseAdInfo.getId());
            adConfig = baseAdInfo.getAdConfig();
            firstAssetUrl = baseAdInfo.getFirstAssetUrl();
        } else {
            upId = null;
            adId = null;
            adConfig = null;
            firstAssetUrl = null;
        }
        a(upId, adId, adConfig, event, value, firstAssetUrl, time, extra);
    }

    public static void a(String message) {
        for (e3 listener : a()) {
            listener.a(mimo_1011.s.s.s.d(new byte[]{}, ""), message);
        }
    }

    public static void a(String upId, URLParser.a_2 adConfig, String event, String value, long time, String extra) {
        a(upId, null, adConfig, event, value, null, time, extra);
    }

    public static void a(String upId, URLParser.a_2 adConfig, String event, long time) {
        a(upId, null, adConfig, event, null, null, time, null);
    }

    public static void a(String upId, String adId, URLParser.a_2 adConfig, String event, String value, String assetUrl, long time, String extra) {
        for (e3 listener : a()) {
            listener.a(upId, adId, adConfig, event, value, assetUrl, time, extra);
        }
    }

    public static void a(String event, String value, long time) {
        a(null, null, null, event, value, null, time, null);
    }

    /**
     * A fresh list is built on every call, so m3.a() is asked for the listener each time rather
     * than cached.
     */
    private static List<e3> a() {
        List<e3> listeners = new ArrayList<>();
        listeners.add(m3.a());
        return listeners;
    }
}
