// Stand-in for the Xiaomi game-center SDK (sign-in service, not served by any public registry):
// remembers the user's consent, signs in a local account once consent is given, and asks before
// the game exits.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {

    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_FAILED = -1;
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10002;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private boolean agreed;

    /**
     * A new random uid at each process start, where the real service gives the Xiaomi account's
     * own uid.
     */
    private final String uid = UUID.randomUUID().toString();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        agreed = true;
    }

    /**
     * No sign-in screen or network call happens here, unlike the real SDK.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (agreed) {
            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(uid));
        } else {
            listener.finishLoginProcess(LOGIN_FAILED, null);
        }
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRMED);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CANCELLED);
                    }
                })
                .show();
    }
}
