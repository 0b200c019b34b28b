/*
 * Passes reward ad outcomes to the Unreal game layer by calling the static nativeSuccess or
 * nativeError method of GameActivity through reflection. An error also shows a long toast.
 */
package com.valsator.rebk;

import android.widget.Toast;

import com.valsator.base.GameController;
import com.valsator.base.MaxLogger;

import java.lang.reflect.Method;

public class FutureRewardCallback implements RewardCallback {

    @Override
    public void onSuccess() {
        try {
            // The class is looked up by name on each call. Any lookup or invoke failure is caught
            // and only printed, so the log line after it is skipped.
            final Class<?> gameActivity = Class.forName("com.epicgames.unreal.GameActivity");
            Method method = gameActivity.getMethod("nativeSuccess");
            method.invoke(null);
            MaxLogger.log("激励成功！");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            final Class<?> gameActivity = Class.forName("com.epicgames.unreal.GameActivity");
            Method method = gameActivity.getMethod("nativeError");
            method.invoke(null);
            MaxLogger.log("激励失败！");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The toast is posted with runOnUiThread, so onError can be called from any thread. It is
        // shown even when the reflective call failed.
        GameController.GAME.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameController.GAME, "激励广告显示失败，请稍后重试....", Toast.LENGTH_LONG).show();
            }
        });
    }
}
