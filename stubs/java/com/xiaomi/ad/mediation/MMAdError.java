// Stand-in for the Xiaomi MiMo mediation ad SDK's error (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation;

public class MMAdError {

    public final int errorCode;

    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{" + errorCode + ", " + errorMessage + "}";
    }
}
