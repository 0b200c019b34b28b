/*
 * Receives the result of a reward ad as either onSuccess or onError.
 */
package com.valsator.rebk;

public interface RewardCallback {
    void onSuccess();

    void onError();
}
