/*
 * Static helpers that read this app's own manifest meta-data and package details, keep a consent
 * flag in shared preferences, and show agreement and privacy text in dialogs. Layouts, ids and
 * styles are looked up by name at run time, so resources named max_... must exist in the app.
 * getUmengKey and getUmengChannel feed init and getAdActivity, and getMetaDataValue backs
 * getServer, which builds the privacy page address. getAppName fills both dialogs. Several helpers
 * swallow lookup failures and return null or an empty string instead of throwing.
 */
package com.valsator.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.util.List;

public class MaxTools {

    public static int getId(Context context, String name) {
        return getResource(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return getResource(context, name, "layout");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in this package, so
     * callers get 0 rather than an exception.
     */
    public static int getResource(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Any failure is caught and gives null, including missing package info or an application
     * without a meta-data bundle; an absent UMENG_CHANNEL key also gives null.
     */
    public static String getUmengChannel(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Throwable e) {
        }
        return null;
    }

    public static String getUmengKey(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.applicationInfo.metaData.getString("UMENG_APPKEY");
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * The flag lives in the private maxb_prefs file under max_agree and reads false until agree
     * has run once. Using the application context means every caller sees the same file.
     */
    public static boolean isAgree(Context context) {
        Context ctx = context.getApplicationContext();
        SharedPreferences sp = ctx.getSharedPreferences("maxb_prefs",
                Context.MODE_PRIVATE);
        return sp.getBoolean("max_agree", false);
    }

    public static void agree(Context context) {
        Context ctx = context.getApplicationContext();
        SharedPreferences sp = ctx.getSharedPreferences("maxb_prefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("max_agree", true);
        // commit writes synchronously, so an isAgree call right after agree returns true.
        editor.commit();
    }

    /**
     * Takes a raw List, so any element type works; null and size 0 both count as empty.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 获取属性值
     */
    public static String getMetaDataValue(Context context, String key) {
        // Same lookup as the Umeng readers but for any key. It prints the stack trace on failure
        // and returns null if the key is absent.
        String value = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            value = info.applicationInfo.metaData.getString(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取版权所有公司的名字
     */
    public static String getCopyrightOwner(Context context) {
        // Returns a fixed name; the context argument is not used.
        return "Example Studio A";
    }

    public static String getAppVersion(Context context) {
        PackageInfo pi;
        String version = "";
        try {
            pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // versionCode is turned into decimal text, so 42 gives "42". If the package is not
            // found, the empty string set above is returned.
            version = pi.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Inflates a layout chosen by orientation and fills its WebView with the bundled
     * max_agreement.html, after substituting the app name, a company name and a contact address.
     * It then shows the view in a dialog that the max_closewv image closes.
     */
    public static void showAgreement(final Activity activity) {
        View agreementView;
        Configuration configuration = activity.getResources().getConfiguration();
        // Landscape and undefined orientation both take the horizontal layout.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            agreementView = View
                    .inflate(
                            activity,
                            activity.getResources().getIdentifier(
                                    "max_agreement_vertical",
                                    "layout",
                                    activity.getPackageName()),
                            null);
        } else {
            agreementView = View
                    .inflate(
                            activity,
                            activity.getResources().getIdentifier(
                                    "max_agreement_horizontal",
                                    "layout",
                                    activity.getPackageName()),
                            null);
        }
        WebView webview = agreementView.findViewById(activity
                .getResources().getIdentifier("max_agreement_webview", "id",
                        activity.getPackageName()));
        final ImageView closeWV = agreementView.findViewById(activity
                .getResources().getIdentifier("max_closewv", "id",
                        activity.getPackageName()));
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        try {
            InputStream in = activity.getAssets().open("max_agreement.html");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            // The bytes are decoded as UTF-8, matching the encoding passed to loadDataWithBaseURL
            // and set as the WebView default.
            String htmlStr = new String(buffer, "UTF-8");
            String company = "Example Studio B";
            // String.replace swaps every literal occurrence, so each repeated {@appName} in the
            // template is filled.
            htmlStr = htmlStr.replace("{@appName}", MaxTools.getAppName(activity));
            htmlStr = htmlStr.replace("{@company}", company);
            htmlStr = htmlStr.replace("{@email}", "contact@mail.example");
            webview.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Dialog dlg = new Dialog(
                activity,
                activity.getResources().getIdentifier("max_dd_dialog", "style",
                        activity.getPackageName()));
        dlg.setContentView(agreementView);
        // Touches outside the dialog are ignored, but a Dialog stays cancelable by default, so the
        // back key can still close it.
        dlg.setCanceledOnTouchOutside(false);
        if (dlg.isShowing()) {
            dlg.dismiss();
        } else {
            dlg.show();
        }
        closeWV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Works like showAgreement but with its own layouts and WebView id. It sets the max_company
     * text to a fixed name and loads the privacy page from the server rather than from assets.
     */
    public static void showPrivacy(final Activity activity) {
        View privacyView;
        Configuration configuration = activity.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            privacyView = View
                    .inflate(
                            activity,
                            activity.getResources().getIdentifier(
                                    "max_proxy_wv_layout_ver",
                                    "layout",
                                    activity.getPackageName()),
                            null);
        } else {
            privacyView = View
                    .inflate(
                            activity,
                            activity.getResources().getIdentifier(
                                    "max_proxy_wv_layout",
                                    "layout",
                                    activity.getPackageName()),
                            null);
        }
        WebView webview = privacyView.findViewById(activity
                .getResources().getIdentifier("max_proxy_wv", "id",
                        activity.getPackageName()));
        final ImageView closeWV = privacyView.findViewById(activity
                .getResources().getIdentifier("max_closewv", "id",
                        activity.getPackageName()));
        TextView company = privacyView.findViewById(activity
                .getResources().getIdentifier("max_company", "id",
                        activity.getPackageName()));
        company.setText("Example Studio C");
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // The address is getServer's value followed by /he/pcs, with cp=ls and appName set to the
        // app label appended as plain text.
        String privacyUrl = MaxTools.getServer(activity) + "/he/pcs?cp=ls&appName=" + MaxTools.getAppName(activity);
        webview.loadUrl(privacyUrl);
        final Dialog dlg = new Dialog(
                activity,
                activity.getResources().getIdentifier("max_dd_dialog", "style",
                        activity.getPackageName()));
        dlg.setContentView(privacyView);
        dlg.setCanceledOnTouchOutside(false);
        if (dlg.isShowing()) {
            dlg.dismiss();
        } else {
            dlg.show();
        }
        closeWV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * The ad server from the max_server meta-data, or the built-in address when it is absent.
     */
    public static String getServer(Context context) {
        String server = MaxTools.getMetaDataValue(context, "max_server");
        return server == null ? "https://203.0.113.10" : server;
    }

    /**
     * Null when the max_register meta-data key is absent.
     */
    public static String getRegisterNumber(Context context) {
        return MaxTools.getMetaDataValue(context, "max_register");
    }

    /**
     * Returns the label the system shows for this app, which fills both dialogs and the privacy
     * page address.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        String applicationName = (String) packageManager
                .getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Resolves the realGameActivity meta-data into a class name. A value starting with a dot gets
     * the package name in front, so ".Main" in package a.b gives a.b.Main, while a full name is
     * returned as is. If the key is missing, key is null and startsWith throws; the catch then
     * returns null without printing anything.
     */
    public static String getRealGameActivity(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String key = info.applicationInfo.metaData.getString("realGameActivity");
            if (key.startsWith(".")) {
                return context.getPackageName() + key;
            }
            return key;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same resolution as getRealGameActivity but for the gameActivity key; failures print their
     * stack trace before null is returned.
     */
    public static String getOriginalActivity(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String key = info.applicationInfo.metaData.getString("gameActivity");
            if (key.startsWith(".")) {
                return context.getPackageName() + key;
            }
            return key;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pre-initializes the Umeng SDK with the key and channel from meta-data, either of which may
     * be null, then registers BaseLifeCallback. Activities created before this call are not
     * reported to those callbacks.
     */
    public static void init(Application application) {
        UMConfigure.preInit(application, getUmengKey(application), getUmengChannel(application));
        application.registerActivityLifecycleCallbacks(new BaseLifeCallback());
    }

    /**
     * Builds a class name from the channel and returns it only if that class exists. For example,
     * channel abc gives com.valsator.sdk.abc.MaxSplashAdActivity. A null channel builds a name
     * containing "null", which normally isn't found, so null is returned.
     */
    public static String getAdActivity(Context context) {
        try {
            String className = "com.valsator.sdk." + getUmengChannel(context) + ".MaxSplashAdActivity";
            // Class.forName loads and initializes the class, so its static initializers run here
            // as a side effect of the check.
            Class.forName(className);
            return className;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
