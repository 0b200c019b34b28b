// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): an
// ad's info.
package com.miui.zeus.mimo.sdk.server.api;

import com.miui.zeus.mimo.sdk.server.http.URLParser;

public class BaseAdInfo {

    private final String upId;
    private final long id;
    private final URLParser.a_2 adConfig;
    private final String firstAssetUrl;

    public BaseAdInfo(String upId, long id, URLParser.a_2 adConfig, String firstAssetUrl) {
        this.upId = upId;
        this.id = id;
        this.adConfig = adConfig;
        this.firstAssetUrl = firstAssetUrl;
    }

    public String getUpId() {
        return upId;
    }

    public long getId() {
        return id;
    }

    public URLParser.a_2 getAdConfig() {
        return adConfig;
    }

    public String getFirstAssetUrl() {
        return firstAssetUrl;
    }
}
