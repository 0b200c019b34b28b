/*
 * Shared base for the Robolectric tests. It launches activities, runs the main looper, starts the
 * config server on the port taken from MaxTools.getServer, and collects views from every window.
 * Before each test, every media source is reported as playable; after each test, any server that
 * was started is stopped. The helpers chain together: startGame starts the server, calls passTips
 * until the tips screen starts its next activity, and then builds the game activity.
 */
package com.valsator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.cocos.game.AppActivity;
import com.sun.net.httpserver.HttpServer;
import com.valsator.base.MaxTools;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a phone does: from its manifest, with the config server's stand-in on the
 * port that the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by startServer or by a subclass that serves its own content; stopServer stops whatever
     * it holds.
     */
    protected HttpServer server;

    @Before
    public void playableMedia() {
        // Each data source reports a 60000 ms duration and no preparation delay, so the music
        // player can reach the playing state on the test clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static int id(String name) {
        return MaxTools.getId(app(), name);
    }

    protected static void idle() {
        // idle runs only the tasks already due on the paused main looper. idleFor also moves the
        // clock forward so delayed posts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; background work lands through it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time because the condition waits on background threads, not
        // on the paused looper clock.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    protected void startServer(String folder) throws Exception {
        // The port is taken from the server URL that the app itself reads, so the app's requests
        // reach this server.
        server = ConfigServer.start(new File(folder), URI.create(MaxTools.getServer(app())).getPort());
    }

    protected static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The manifest's launch intent is passed in, but the activity class built is always
        // SplashActivity.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The tips screen's wait, config fetch and ad init; the screen that it opens next. */
    protected static Intent passTips() throws InterruptedException {
        final Activity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // 1.5 seconds of looper time covers the tips screen's wait. waitFor then polls until its
        // background work starts the next activity.
        idleFor(1500);
        waitFor(() -> shadowOf(tips).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so a second call would not return
        // it again.
        return shadowOf(tips).getNextStartedActivity();
    }

    /** The game's activity, once the config is fetched and the ad SDK initialised. */
    protected AppActivity startGame() throws Exception {
        startServer("stubs/config");
        passTips();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The views of that type in every window, the activities' own included. */
    protected static <T> List<T> inWindows(Class<T> type) {
        List<T> found = new ArrayList<>();
        // getWindowViews includes dialogs and windows added through WindowManager as well as the
        // activities' decor views.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(window, type, found);
        }
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // A matching view is not searched further, so a match nested inside another match is not
        // collected.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    protected static boolean logged(String message) {
        // Matches the exact message under any tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
