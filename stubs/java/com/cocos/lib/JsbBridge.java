// Stand-in for the Cocos engine's script bridge (the engine is not part of this project): what
// the script sends reaches the native callback, and what the native side sends reaches the
// script's side, which a test or the start plays.
package com.cocos.lib;

public class JsbBridge {

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback nativeCallback;
    private static ICallback scriptCallback;

    public static void setCallback(ICallback callback) {
        nativeCallback = callback;
    }

    /** The script's side: what sendToScript sends goes to this callback. */
    public static void setScriptCallback(ICallback callback) {
        scriptCallback = callback;
    }

    /** What the script sends to the native side. */
    public static void sendToNative(String arg0, String arg1) {
        if (nativeCallback != null) {
            nativeCallback.onScript(arg0, arg1);
        }
    }

    public static void sendToScript(String arg0, String arg1) {
        if (scriptCallback != null) {
            scriptCallback.onScript(arg0, arg1);
        }
    }
}
