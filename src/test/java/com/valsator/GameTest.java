/*
 * Tests behaviour tied to the game activity. The start hooks must run for it only, and fully only
 * after agreement. The exit dialog, the background music following the activity lifecycle, and
 * default reward results reaching GameActivity's counters are checked too. The music tests read
 * the MusicManager instance's private mMediaPlayer by reflection and make its shadow assert on any
 * call its state forbids, so a wrong order of player calls fails the test.
 */
package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.ViewGroup;

import com.cocos.game.AppActivity;
import com.cocos.game.AppTools;
import com.cocos.game.MusicManager;
import com.epicgames.unreal.GameActivity;
import com.valsator.base.AdController;
import com.valsator.base.FloatView;
import com.valsator.base.GameController;
import com.valsator.base.TUtils;
import com.valsator.base.ad.AbstractBanner;
import com.valsator.sdk.xiaomi.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class GameTest extends AppTestBase {

    @Test
    public void onlyTheGameActivityGetsTheStartHooks() throws Exception {
        // GAME is static and can still hold an earlier test's activity, so it is cleared before
        // checking that a splash launch leaves it unset.
        GameController.GAME = null;
        launch();
        assertNull(GameController.GAME);
        assertEquals(0, inWindows(FloatView.class).size());

        Robolectric.buildActivity(AppActivity.class).setup();
        // Without agreement the game activity still starts, but login logs -1.
        assertTrue(logged("login result:-1"));

        // After agreement, startGame must set GAME and HANDLER, log login 0, create two banner
        // slots and add exactly one floating window compared with the count taken just before.
        GameController.agree(app());
        int windows = inWindows(FloatView.class).size();
        AppActivity game = startGame();
        assertSame(game, GameController.GAME);
        assertNotNull(GameController.HANDLER);
        assertTrue(logged("login result:0"));
        assertEquals(2, AbstractBanner.BANNERS.size());
        assertEquals(windows + 1, inWindows(FloatView.class).size());
        assertEquals("xiaomi", AppTools.getChannel());
        assertEquals("com.valsator.game", AppTools.getPackagename());
    }

    @Test
    public void exitAsksAndEndsTheProcessOnlyWhenConfirmed() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Negative button first: the process must survive and the activity keep running. The
        // second exit, confirmed with the positive button, must kill it.
        GameController.exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(game.isFinishing());

        GameController.exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The music's player, set to fail any call that its state doesn't allow. */
    private static MediaPlayer player() {
        MediaPlayer player = ReflectionHelpers.getField(MusicManager.getInstance(app()), "mMediaPlayer");
        ShadowMediaPlayer shadow = org.robolectric.shadow.api.Shadow.extract(player);
        shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        return player;
    }

    @Test
    public void musicFollowsTheGameActivity() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        MediaPlayer player = player();
        ShadowMediaPlayer shadow = org.robolectric.shadow.api.Shadow.extract(player);
        assertFalse(player.isPlaying());
        // The player is not playing right after setup. Three seconds of looper time lets the
        // delayed start run, looping at half volume.
        idleFor(3000);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0.5f, shadow.getLeftVolume(), 0f);

        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
        // Destroying the activity must release the player into the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());

        // Second round: a fresh activity is destroyed and another created. player() is called
        // again at the end because the earlier player was released.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        player();
        controller.pause().stop().destroy();
        idleFor(3000);
        Robolectric.buildActivity(AppActivity.class).setup();
        idleFor(3000);
        assertTrue(player().isPlaying());
    }

    @Test
    public void defaultRewardReachesTheUnrealActivity() throws Exception {
        startGame();
        // successCount is static and keeps counting across tests, so the check compares against
        // the value read just before the call.
        int successes = GameActivity.successCount;
        AdController.showDefaultReward();
        idle();
        assertEquals("正在加载激励广告，请稍等...", ShadowToast.getTextOfLatestToast());
        assertEquals(successes + 1, GameActivity.successCount);
    }

    @Test
    public void defaultRewardWithoutAdsReportsTheError() {
        // With TUtils.INSTANCE cleared and no config fetched, the default reward is expected to
        // raise the error count and show the failure toast.
        TUtils.INSTANCE = null;
        Robolectric.buildActivity(AppActivity.class).setup();
        int errors = GameActivity.errorCount;
        AdController.showDefaultReward();
        idle();
        assertEquals(errors + 1, GameActivity.errorCount);
        assertEquals("激励广告显示失败，请稍后重试....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testActivityOpensItsLayout() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // TestActivity's layout must be the only child of the content view.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
