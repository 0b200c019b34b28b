package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.valsator.base.AdController;
import com.valsator.sdk.xiaomi.MaxSplashAdActivity;
import com.xiaomi.ad.mediation.MMAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TipsTest extends AppTestBase {

    @Rule
    public TemporaryFolder emptyFolder = new TemporaryFolder();

    /**
     * Finds the view by its resource name through id() and reads its text; a name with no view in
     * the layout gives a NullPointerException.
     */
    private static String text(Activity activity, String name) {
        return ((TextView) activity.findViewById(id(name))).getText().toString();
    }

    @Test
    public void tipsShowCopyrightThenSplashAdThenGame() throws Exception {
        startServer("stubs/config");
        Activity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals("著作权人：Example Studio A", text(tips, "max_tips_copyrightowner"));
        assertEquals("软著登记号：2024SR0000000", text(tips, "max_tips_register_number"));

        Intent next = passTips();
        assertEquals(MaxSplashAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash-slot", AdController.SPLASH.getLinkKey());

        Activity splash = Robolectric.buildActivity(MaxSplashAdActivity.class, next).setup().get();
        // Lets queued main-thread work run so the splash ad is in its container before the
        // container is checked.
        idle();
        ViewGroup container = splash.findViewById(id("max_container_splash_ad_view"));
        assertEquals(MMAdView.class, container.getChildAt(0).getClass());
        // Moves the clock 3000 ms; by then the splash screen must have started AppActivity.
        idleFor(3000);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private void serveConfig(String channel, byte[] config) throws Exception {
        // TemporaryFolder refuses a second folder named he, so call serveConfig only once per
        // test; channel xiaomi gives he/xiaomi_com.valsator.game_1.json.
        File he = emptyFolder.newFolder("he");
        Files.write(new File(he, channel + "_com.valsator.game_1.json").toPath(), config);
        startServer(emptyFolder.getRoot().getPath());
    }

    @Test
    public void configWithoutARewardVideoGoesStraightToGame() throws Exception {
        serveConfig("xiaomi", "{\"code\": 0, \"pos_189\": []}".getBytes("UTF-8"));
        assertEquals(AppActivity.class.getName(), passTips().getComponent().getClassName());
    }

    @Test
    public void channelWithoutItsSdkGoesStraightToGame() throws Exception {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        // The xiaomi config is reused under the huawei name, so only the channel differs from the
        // first test.
        serveConfig("huawei", Files.readAllBytes(Paths.get("stubs/config/he/xiaomi_com.valsator.game_1.json")));
        assertEquals(AppActivity.class.getName(), passTips().getComponent().getClassName());
    }

    @Test
    public void blankRegisterNumberIsCleared() {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // A register number of one space must show as empty text.
        info.applicationInfo.metaData.putString("max_register", " ");
        Activity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals("", text(tips, "max_tips_register_number"));
    }

    @Test
    public void missingConfigGoesStraightToGame() throws Exception {
        startServer(emptyFolder.getRoot().getPath());
        assertEquals(AppActivity.class.getName(), passTips().getComponent().getClassName());
    }

    @Test
    public void noConfigServerGoesStraightToGame() throws Exception {
        assertEquals(AppActivity.class.getName(), passTips().getComponent().getClassName());
    }
}
