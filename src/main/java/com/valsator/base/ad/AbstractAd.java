/*
 * Shared base for ad classes, giving them a log helper backed by MaxLogger.
 */
package com.valsator.base.ad;

import com.valsator.base.MaxLogger;

public abstract class AbstractAd {
    
    protected void log(Object msg) {
        MaxLogger.log(msg);
    }

}
