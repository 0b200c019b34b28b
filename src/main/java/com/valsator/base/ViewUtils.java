package com.valsator.base;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes in this code are design pixels for a screen whose shorter side is 1080. The scale kept by
 * initScreenScale turns them into real pixels.
 */
public class ViewUtils {

    private static final float DESIGN_SIZE = 1080f;

    private static float scale = 1f;

    public static void initScreenScale(Activity activity) {
        scale = getScale(activity);
    }

    public static int scaleViewSize(int size) {
        return Math.round(size * scale);
    }

    public static int getScaleSize(int size, Activity activity) {
        return Math.round(size * getScale(activity));
    }

    /**
     * Scales the positive layout widths and heights of the view and of every view it holds;
     * MATCH_PARENT and WRAP_CONTENT stay as they are.
     */
    public static void relayoutViewHierarchy(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = scaleViewSize(params.width);
            }
            if (params.height > 0) {
                params.height = scaleViewSize(params.height);
            }
            view.setLayoutParams(params);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                relayoutViewHierarchy(group.getChildAt(i));
            }
        }
    }

    private static float getScale(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_SIZE;
    }
}
