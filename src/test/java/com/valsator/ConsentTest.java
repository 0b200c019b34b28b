package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.CheckBox;

import com.valsator.base.MaxTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int id(String name) {
        return MaxTools.getId(RuntimeEnvironment.getApplication(), name);
    }

    private void agreeOnlyAfterTick() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(id("max_dd_agree")).performClick();
        assertEquals("必须先同意用户协议和隐私政策才能进行游戏！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(MaxTools.isAgree(splash));

        ((CheckBox) dialog.findViewById(id("max_cb_agree"))).setChecked(true);
        dialog.findViewById(id("max_dd_agree")).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MaxTools.isAgree(splash));
        assertTrue(splash.isFinishing());
        assertEquals(TipsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void portraitConsentOpensTips() {
        agreeOnlyAfterTick();
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeConsentOpensTips() {
        agreeOnlyAfterTick();
    }

    @Test
    public void disagreeEndsTheProcess() {
        launch();
        ShadowDialog.getLatestDialog().findViewById(id("max_dd_disagree")).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void nextLaunchSkipsTheDialog() {
        MaxTools.agree(RuntimeEnvironment.getApplication());
        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
