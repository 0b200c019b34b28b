/*
 * Carries one ad entry as read from a slot list in AdConfig, with display text, limits, timings
 * and weights. TUtils.toUnits turns each entry into an AdUnit by copying thirteen of its fields
 * one by one, and the rest stay behind. No logic lives here, so values keep whatever the source
 * set. Unset numbers stay zero, booleans false and strings null.
 */
package com.valsator.base;

public class AdPlacement {

    /**
     * appName, appPackage, linkKey, configTag, itemWeight, clickLimit, dayLimit, badge, detail,
     * icon, storeType, source and sceneCode are the fields toUnits copies into AdUnit. A field
     * added here reaches AdUnit only once toUnits copies it too.
     */
    private String appName;
    private String appPackage;
    private String linkKey;
    private String configTag;
    /**
     * bannerDelay, loadMillis, version, placement and title are not copied by toUnits, so the
     * AdUnit built from this entry keeps its own fields of those names at their defaults.
     */
    private long bannerDelay;
    /**
     * itemWeight is an int copied straight across, while weight below is a separate double that
     * stays in this class.
     */
    private int itemWeight;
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
     * appOpenTime, showed, weight and launchAction have nothing that toUnits fills. AdUnit has a
     * showed flag of its own, which starts false for each converted unit.
     */
    private long appOpenTime;
    private boolean showed;
    private double weight;
    private String sceneCode;
    private String launchAction;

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

    public long getAppOpenTime() {
        return appOpenTime;
    }

    public void setAppOpenTime(long appOpenTime) {
        this.appOpenTime = appOpenTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLaunchAction() {
        return launchAction;
    }

    public void setLaunchAction(String launchAction) {
        this.launchAction = launchAction;
    }
}
