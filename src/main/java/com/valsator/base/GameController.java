/*
 * Bridges game calls to a channel SDK class resolved at run time. Each method loads
 * com.valsator.sdk.<channel>.GameSDK by the channel name and invokes one of its static methods.
 * GAME and HANDLER are globals set by BaseLifeCallback, and exit, login and moreGame use GAME, so
 * they must run after it is set. Only init reports failures, through GameInitCallback.onError; the
 * others just print them.
 */
package com.valsator.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Method;

public class GameController {

    public static Activity GAME;
    public static Handler HANDLER;

    /**
     * The SDK receives the application context and reports success through initCallback. A missing
     * class or method, or a thrown exception, becomes onError.
     */
    public static void init(Context context, GameInitCallback initCallback) {
        try {
            String channel = MaxTools.getUmengChannel(context);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("init", Context.class, GameInitCallback.class);
            method.invoke(null, context.getApplicationContext(), initCallback);
        } catch (Throwable ex) {
            initCallback.onError();
            ex.printStackTrace();
        }
    }

    public static void agree(Context context) {
        // Consent is recorded through MaxTools before the SDK call, so it is kept even when that
        // call fails.
        MaxTools.agree(context);
        try {
            String channel = MaxTools.getUmengChannel(context);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("agree", Context.class);
            method.invoke(null, context.getApplicationContext());
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void exit() {
        try {
            String channel = MaxTools.getUmengChannel(GAME);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("exit", Activity.class);
            method.invoke(null, GAME);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void login() {
        try {
            String channel = MaxTools.getUmengChannel(GAME);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("login", Activity.class);
            method.invoke(null, GAME);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void moreGame() {
        try {
            String channel = MaxTools.getUmengChannel(GAME);
            Class<?> clazz = Class.forName("com.valsator.sdk." + channel + ".GameSDK");
            Method method = clazz.getMethod("moreGame", Activity.class);
            method.invoke(null, GAME);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Implemented by callers and invoked by the SDK, or by init on failure.
     */
    public interface GameInitCallback {
        void onSuccess();

        void onError();
    }
}
