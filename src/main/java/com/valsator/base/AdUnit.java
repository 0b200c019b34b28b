/*
 * Holds one ad entry in the form the rest of the code works with; TUtils.toUnits builds it from an
 * AdPlacement, and AdResponse also carries a list of these. Identity is narrowed by equals and
 * hashCode to the pair linkKey and configTag. Sets, maps and list lookups such as contains or
 * remove therefore treat two units with the same pair as one entry, even when titles, weights or
 * limits differ. It is Serializable and holds only strings and primitives.
 */
package com.valsator.base;

import java.io.Serializable;

public class AdUnit implements Serializable {

    private String appName;
    /**
     * downloadUrl, waitTime and downWeight exist only here. toUnits does not set them, so in a
     * converted unit they stay null or zero unless something sets them later.
     */
    private String downloadUrl;
    private String appPackage;
    private String linkKey;
    private String configTag;
    private long bannerDelay;
    private long waitTime;
    private int itemWeight;
    private double downWeight;
    private long clickLimit;
    private long dayLimit;
    private long loadMillis;
    private String badge;
    private String detail;
    private String icon;
    private String version;
    private String storeType;
    private String placement;
    private String source;
    private String title;
    /**
     * showed is not part of equals or hashCode, so flipping it does not move a unit within a hash
     * set.
     */
    private boolean showed;
    private String sceneCode;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    // 以 linkKey 和 configTag 判定是否相同
    @Override
    public int hashCode() {
        // Mixes the two key fields with the usual multiply-by-31 scheme, with null counting as 0.
        // With both fields null, 1 becomes 31*1+0 = 31, then 31*31+0 = 961. The hash depends on
        // linkKey and configTag, so changing either after the unit goes into a HashSet or becomes
        // a HashMap key leaves it in the wrong bucket, where lookups no longer find it.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.linkKey == null) ? 0 : this.linkKey.hashCode());
        result = prime * result + ((this.configTag == null) ? 0 : this.configTag.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain AdUnit, even with the same keys.
        if (getClass() != obj.getClass())
            return false;
        AdUnit other = (AdUnit) obj;
        // For each key, null equals only null, matching hashCode's use of 0 for null; two units
        // with no linkKey and no configTag are therefore equal.
        if (linkKey == null) {
            if (other.linkKey != null)
                return false;
        } else if (!linkKey.equals(other.linkKey))
            return false;
        if (configTag == null) {
            if (other.configTag != null)
                return false;
        } else if (!configTag.equals(other.configTag))
            return false;
        return true;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public double getDownWeight() {
        return downWeight;
    }

    public void setDownWeight(double downWeight) {
        this.downWeight = downWeight;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(long dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getLinkKey() {
        return linkKey;
    }

    public void setLinkKey(String linkKey) {
        this.linkKey = linkKey;
    }

    public String getConfigTag() {
        return configTag;
    }

    public void setConfigTag(String configTag) {
        this.configTag = configTag;
    }

    public long getBannerDelay() {
        return bannerDelay;
    }

    public void setBannerDelay(long bannerDelay) {
        this.bannerDelay = bannerDelay;
    }

    public int getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(int itemWeight) {
        this.itemWeight = itemWeight;
    }

    public long getClickLimit() {
        return clickLimit;
    }

    public void setClickLimit(long clickLimit) {
        this.clickLimit = clickLimit;
    }

    public long getLoadMillis() {
        return loadMillis;
    }

    public void setLoadMillis(long loadMillis) {
        this.loadMillis = loadMillis;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

}
