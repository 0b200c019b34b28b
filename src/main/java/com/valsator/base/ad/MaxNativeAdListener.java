/*
 * Callbacks a native ad uses to report show, close, load and error events.
 */
package com.valsator.base.ad;

public interface MaxNativeAdListener {
    
    public void onAdShow();
    
    public void onAdClose();
    
    public void onAdLoaded();
    
    public void onAdError(int error, String msg);

}
