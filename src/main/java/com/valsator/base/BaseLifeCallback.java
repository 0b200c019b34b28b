package com.valsator.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class BaseLifeCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        String cls0 = MaxTools.getOriginalActivity(activity);
        String cls1 = MaxTools.getRealGameActivity(activity);
        String cls = cls0;
        if (cls1 != null && !cls1.trim().equals("")) {
            cls = cls1;
        }
        String tmpName = activity.getLocalClassName();
        if (!tmpName.contains(".")) {
            tmpName = activity.getPackageName() + "." + tmpName;
        }
        MaxLogger.log(tmpName + ",CLS:" + cls);
        if (tmpName.contains(cls)) {
            GameController.GAME = activity;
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
