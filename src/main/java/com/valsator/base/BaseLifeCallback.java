/*
 * Hooks game start-up into activity creation. When the created activity matches the configured
 * game activity, it becomes GameController.GAME with a new Handler and screen scaling is set. The
 * channel SDK is then initialised, logging in on success, all ads are shown and the floating menu
 * is added.
 */
package com.valsator.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class BaseLifeCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        String gameActivity = MaxTools.getOriginalActivity(activity);
        String realGameActivity = MaxTools.getRealGameActivity(activity);
        String cls = gameActivity;
        // A non-blank real game activity name overrides the original one.
        if (realGameActivity != null && !realGameActivity.trim().equals("")) {
            cls = realGameActivity;
        }
        String activityName = activity.getLocalClassName();
        // A local name without a dot is made fully qualified, so MainActivity in com.example.game
        // becomes com.example.game.MainActivity.
        if (!activityName.contains(".")) {
            activityName = activity.getPackageName() + "." + activityName;
        }
        MaxLogger.log(activityName + ",CLS:" + cls);
        // A substring match, not equality.
        if (activityName.contains(cls)) {
            GameController.GAME = activity;
            // Created here on the main thread, so the handler posts to the UI thread.
            GameController.HANDLER = new Handler();
            ViewUtils.initScreenScale(activity);
            GameController.init(activity, new GameController.GameInitCallback() {
                @Override
                public void onSuccess() {
                    GameController.login();
                }

                @Override
                public void onError() {

                }
            });
            // Runs without waiting for SDK init and reads whatever TUtils holds now.
            AdController.showAll();
            FloatWindow.createWindow(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
