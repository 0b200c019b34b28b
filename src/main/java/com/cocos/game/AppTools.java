/*
 * Static helpers that read the package name and the UMENG_CHANNEL meta-data value. getPackagename
 * and getChannel use AppActivity.ACT as the context, so that field must be set before either is
 * called.
 */
package com.cocos.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppTools {

    public static String getPackagename() {
        return AppActivity.ACT.getPackageName();
    }

    // 获得UMENG_CHANNEL配置信息
    public static String getUmengChannel(Context ctx) {
        String channel = null;
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            // Any failure is caught and yields null, including an application with no meta-data
            // block or a missing package.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Throwable t) {
            channel = null;
        }
        return channel;
    }

    // 获得UMENG_CHANNEL配置信息
    public static String getChannel() {
        return getUmengChannel(AppActivity.ACT);
    }
}
