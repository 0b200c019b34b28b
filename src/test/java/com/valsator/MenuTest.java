/*
 * Tests the consent dialog's links and the floating menu window. Each link opens a page dialog
 * that must fill most of the screen and close through its image. The menu button toggles the menu,
 * the feedback and privacy items open their dialogs, and dragging moves the window but keeps it
 * inside the screen. NATIVE graphics mode gives views real layout and text measurement, which
 * close and showsWholeWord depend on.
 */
package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.valsator.base.FloatView;
import com.valsator.base.FloatWindow;
import com.valsator.base.ViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest extends AppTestBase {

    /**
     * The privacy URL the app is expected to load, made from the config server's address and the
     * app name.
     */
    private static final String PRIVACY_URL = "http://127.0.0.1:18765/he/pcs?cp=ls&appName=DemoGame";

    /**
     * Besides returning the loaded URL, it asserts that the dialog is showing and has the expected
     * company line.
     */
    private static String privacyUrlShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Example Studio C", ((TextView) dialog.findViewById(id("max_company"))).getText().toString());
        return shadowOf((WebView) dialog.findViewById(id("max_proxy_wv"))).getLastLoadedUrl();
    }

    /** The page dialog takes most of the screen, its close image clear of the company line. */
    private static void close(Dialog dialog) {
        idle();
        // The first child of the content view is the page. After idle it has a laid-out size; on a
        // 1080-wide screen it must be wider than 864.
        View page = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        assertTrue(page.getWidth() > screen.widthPixels * 0.8 && page.getHeight() > screen.heightPixels * 0.8);
        View closeImage = dialog.findViewById(id("max_closewv"));
        View company = dialog.findViewById(id("max_company"));
        // A dialog without a company line skips the overlap check, and only the close click is
        // tested.
        assertTrue(company == null || closeImage.getBottom() <= company.getTop());
        closeImage.performClick();
        assertFalse(dialog.isShowing());
    }

    /** The word stands on one line within the height that FloatWindow scales the button to. */
    private static void showsWholeWord(TextView button) {
        // One line means the label did not wrap. The layout height must fit within the button
        // height minus its compound padding, so no part is cut off.
        assertEquals(1, button.getLayout().getLineCount());
        assertTrue(button.getLayout().getHeight() <= button.getHeight() - button.getCompoundPaddingTop() - button.getCompoundPaddingBottom());
    }

    private void consentLinksOpenTheDialogs() {
        launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(id("max_per_text"));
        // links[0] is taken as the privacy link and links[1] as the agreement link, in the order
        // getSpans returns them.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);

        links[0].onClick(text);
        assertEquals(PRIVACY_URL, privacyUrlShown());
        close(ShadowDialog.getLatestDialog());

        links[1].onClick(text);
        Dialog agreement = ShadowDialog.getLatestDialog();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) agreement.findViewById(id("max_agreement_webview"))).getLastLoadDataWithBaseURL();
        assertEquals("UTF-8", loaded.encoding);
        String page = loaded.data;
        // The agreement is loaded as data, not from a URL. Every placeholder must be filled, so no
        // "{@" marker may remain.
        assertTrue(page.contains("DemoGame 用户协议") && page.contains("Example Studio B") && page.contains("contact@mail.example"));
        assertFalse(page.contains("{@"));
        close(agreement);
    }

    @Test
    public void portraitConsentLinksOpenPrivacyAndAgreement() {
        consentLinksOpenTheDialogs();
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeConsentLinksOpenPrivacyAndAgreement() {
        consentLinksOpenTheDialogs();
    }

    @Test
    public void floatingMenuOpensClosesAndOffersFeedbackAndPrivacy() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FloatView menu = inWindows(FloatView.class).get(0);
        View menuView = menu.findViewById(id("max_menuview"));
        View button = menu.findViewById(id("max_float_btn"));
        // The more and agreement buttons start hidden; the test without a channel checks the same.
        assertEquals(View.GONE, menu.findViewById(id("max_more_btn")).getVisibility());
        assertEquals(View.GONE, menu.findViewById(id("max_agreement_btn")).getVisibility());

        // Three clicks open, shut and reopen the menu. idle lets it lay out before the labels are
        // measured.
        button.performClick();
        assertTrue(menuView.isShown());
        button.performClick();
        assertFalse(menuView.isShown());
        button.performClick();
        assertTrue(menuView.isShown());
        idle();
        for (String name : new String[] {"max_float_btn", "max_feedback_btn", "max_proxy_btn"}) {
            showsWholeWord(menu.findViewById(id(name)));
        }

        menu.findViewById(id("max_feedback_btn")).performClick();
        assertEquals("问题反馈邮箱：feedback@mail.example", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Choosing feedback shows an alert and closes the menu.
        assertFalse(menuView.isShown());

        button.performClick();
        menu.findViewById(id("max_proxy_btn")).performClick();
        assertEquals(PRIVACY_URL, privacyUrlShown());
    }

    @Test
    public void floatingMenuShowsWithoutAChannel() {
        // Removing the channel entry from the application metadata checks that the menu still
        // builds without it.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData.remove("UMENG_CHANNEL");
        Robolectric.buildActivity(AppActivity.class).setup();
        FloatView menu = inWindows(FloatView.class).get(0);
        assertEquals(View.GONE, menu.findViewById(id("max_more_btn")).getVisibility());
        assertEquals(View.GONE, menu.findViewById(id("max_agreement_btn")).getVisibility());
    }

    private static void touch(View view, int action, float y) {
        // A single-pointer event at x=10 and the given y; recycle gives it back to the pool.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingMovesTheMenuInsideTheScreenAndItIsAddedOnce() throws InterruptedException {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        FloatView menu = inWindows(FloatView.class).get(0);
        // The menu starts with y equal to minus 100 design pixels after scaling.
        int start = FloatWindow.params.y;
        assertEquals(-ViewUtils.scaleViewSize(100), start);

        touch(menu, MotionEvent.ACTION_DOWN, 200);
        touch(menu, MotionEvent.ACTION_MOVE, 250);
        // A 50-pixel move from y=200 to y=250 shifts params.y by exactly 50.
        assertEquals(start + 50, FloatWindow.params.y);
        touch(menu, MotionEvent.ACTION_MOVE, 5000);
        // Moving far past the screen to y=5000, holding 600 ms and then releasing is expected to
        // clamp y to half the screen height minus 45 scaled design pixels. For example, 1920 high
        // at scale 1 gives 960 - 45 = 915.
        Thread.sleep(600);
        touch(menu, MotionEvent.ACTION_UP, 5000);
        int screenHeight = game.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screenHeight / 2 - ViewUtils.scaleViewSize(45), FloatWindow.params.y);

        // Calling createWindow again must not add a second menu window.
        FloatWindow.createWindow(game);
        assertEquals(1, inWindows(FloatView.class).size());
    }
}
