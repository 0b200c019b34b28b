/*
 * Logs at error level under a tag taken from the calling class's LogTag annotation. It falls back
 * to MaxLogs when the class is not annotated.
 */
package com.valsator.base;

import android.util.Log;

public class MaxLogger {

    private static final String DEFAULT_TAG = "MaxLogs";

    public static void log(Object obj) {
        try {
            StackTraceElement[] els = Thread.currentThread().getStackTrace();
            // On Android, index 3 is the caller of log(Object). Through log(int, Object) it is
            // that overload, so such calls get the MaxLogs tag.
            StackTraceElement el = els[3];
            String className = el.getClassName();
            Class<?> clazz = Class.forName(className);
            LogTag classTag = clazz.getAnnotation(LogTag.class);
            String tag = DEFAULT_TAG;
            if(classTag != null){
                String tmp = classTag.value();
                if(tmp == null || tmp.trim().equals("")){
                    tag = clazz.getSimpleName();
                }else{
                    tag = tmp;
                }
            }
            Log.e(tag, String.valueOf(obj));
        } catch (Throwable ex) {
            ex.printStackTrace();
            Log.e(DEFAULT_TAG, "log error:" + ex.getMessage());
        }
    }

    public static void log(int i, Object obj) {
        log("i:" + i + ",obj:" + obj);
    }
}
