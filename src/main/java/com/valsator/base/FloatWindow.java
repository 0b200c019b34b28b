/*
 * Adds a FloatView as an application window over an activity, at most once per activity. Added
 * activities are tracked in a WeakHashMap, so entries drop once an activity is collected. params
 * and mWindowManager are static and replaced on every call that gets past the duplicate check. The
 * drag callback reads them at call time, so it uses whatever the latest call set.
 */
package com.valsator.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class FloatWindow {

    public static WindowManager.LayoutParams params;
    public static ViewManager mWindowManager;

    public static boolean added = false;
    private static Map<Activity, Integer> addedMap = new WeakHashMap();

    public static void createWindow(final Activity activity) {
        String activityName = activity.getClass().getName();
        Log.e("vivi", "FloatWindow-createWindow(), added = " + added + ", activityName: " + activityName);
        if(addedMap.containsKey(activity)){
            Log.e("vivi", "FloatWindow-已添加过，不在重复添加！");
            return;
        }
        final FloatView floatView = new FloatView(activity);
        floatView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ViewUtils.relayoutViewHierarchy(floatView);
        floatView.setTouchCallback(new FloatView.TouchCallback() {
            @Override
            public void onTouch(int x, int y) {
                params.x = x;
                params.y = y;
                mWindowManager.updateViewLayout(floatView, params);
            }
        });

        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // An application window added through the activity's window manager, so no overlay
        // permission is involved.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // x counts from the left edge and y from the vertical center, so the start y sits above
        // center, matching FloatView's initial y.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        params.y = -ViewUtils.scaleViewSize(100);
        // NOT_TOUCH_MODAL passes touches outside the view to the game, and NOT_FOCUSABLE leaves
        // key focus with it.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

        params.format = PixelFormat.RGBA_8888;

        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Log.e("vivi", "FloatWindow-mWindowManager.addView(floatView, params), activityName: " + activityName);
        mWindowManager.addView(floatView, params);
        Log.e("vivi", "FloatWindow-mWindowManager.addView(floatView, params), ok.");
        // Recorded only after addView returns, so a failed add lets a later call retry.
        if(!addedMap.containsKey(activity)){
            addedMap.put(activity, 1);
        }
    }

}
