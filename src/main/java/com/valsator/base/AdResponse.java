/*
 * Serializable holder for a server reply: timing and retry numbers, a code, a key string and a
 * list of AdUnit entries.
 */
package com.valsator.base;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {

    /**
     * None of these values is read or checked by the shown code; they are kept exactly as given.
     */
    private long readDelay;
    private long retryTimes;
    private long servertime;//服务器时间戳
    private long reloadLimit;
    private int code;
    private String lockKey;
    /**
     * AdUnit is Serializable too, so the whole object serializes as long as the list
     * implementation assigned here does.
     */
    private List<AdUnit> units;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public long getReadDelay() {
        return readDelay;
    }

    public void setReadDelay(long readDelay) {
        this.readDelay = readDelay;
    }

    public long getReloadLimit() {
        return reloadLimit;
    }

    public void setReloadLimit(long reloadLimit) {
        this.reloadLimit = reloadLimit;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AdUnit> getUnits() {
        return units;
    }

    public void setUnits(List<AdUnit> units) {
        this.units = units;
    }

    public long getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(long retryTimes) {
        this.retryTimes = retryTimes;
    }

    public String getLockKey() {
        return lockKey;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }
}
