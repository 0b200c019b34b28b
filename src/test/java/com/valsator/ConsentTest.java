/*
 * Tests the consent dialog that the splash screen shows. Agree works only after the checkbox is
 * ticked, disagree kills the process, and once agreement is stored the next launch skips the
 * dialog and moves on. Each case reaches the dialog through launch and finds its views by resource
 * name through id.
 */
package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;
import android.widget.CheckBox;

import com.valsator.base.MaxTools;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ConsentTest extends AppTestBase {

    private void agreeOnlyAfterTick() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Clicking agree with the box unticked must show the toast, keep the dialog up and leave
        // agreement unrecorded.
        dialog.findViewById(id("max_dd_agree")).performClick();
        assertEquals("必须先同意用户协议和隐私政策才能进行游戏！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(MaxTools.isAgree(splash));

        ((CheckBox) dialog.findViewById(id("max_cb_agree"))).setChecked(true);
        dialog.findViewById(id("max_dd_agree")).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MaxTools.isAgree(splash));
        // Agreement must finish the splash and start TipsActivity.
        assertTrue(splash.isFinishing());
        assertEquals(TipsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void portraitConsentOpensTips() {
        agreeOnlyAfterTick();
    }

    /**
     * The same flow runs with the landscape resource qualifier.
     */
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
        // Agreement is stored before launch, so no dialog should appear and the splash should move
        // straight on.
        MaxTools.agree(app());
        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
