// Stand-in for the Xiaomi MiMo mediation ad SDK's init listener (see MiMoNewSdk).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
