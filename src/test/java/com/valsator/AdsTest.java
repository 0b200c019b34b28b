/*
 * Tests the ad flows on a running game activity: banner slots moving through their entries as each
 * is closed, delayed ads, and the reward callback's success and error paths, started both from
 * Java and through the script bridge. Each test starts with startGame. It then runs the main
 * looper with idle or idleFor so that posted ad work finishes before the asserts. RewardCallback
 * outcomes are added to the shared results list, so one comparison of its string form checks both
 * count and order, as in "[success, success, error]". Slot positions such as
 * AbstractBanner.BANNER_INDEX are static fields read straight from their classes.
 */
package com.valsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.valsator.base.AdController;
import com.valsator.base.AdUnit;
import com.valsator.base.Constants;
import com.valsator.base.GameController;
import com.valsator.base.ad.AbstractBanner;
import com.valsator.base.ad.AbstractDelayAd;
import com.valsator.base.ad.AbstractReward;
import com.valsator.rebk.RewardCallback;
import com.xiaomi.ad.mediation.MMAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsTest extends AppTestBase {

    /**
     * Outcomes are added in arrival order, so a test checks how many came and in what order with
     * one toString comparison.
     */
    private final List<String> results = new ArrayList<>();

    private final RewardCallback callback = new RewardCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onError() {
            results.add("error");
        }
    };

    /**
     * Returns the first ad view whose root window has this gravity, or null if there is none;
     * callers check for null before clicking. The cast requires the root view to carry
     * WindowManager layout params, that is, to be its own window.
     */
    private static MMAdView bannerAt(int gravity) {
        for (MMAdView ad : inWindows(MMAdView.class)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) ad.getRootView().getLayoutParams();
            if (params.gravity == gravity) {
                return ad;
            }
        }
        return null;
    }

    @Test
    public void eachBannerSlotShowsItsFirstEntryThenTheNext() throws Exception {
        startGame();
        // Three seconds of looper time lets the delayed banner loads run before the windows are
        // searched.
        idleFor(3000);
        MMAdView bottom = bannerAt(81);
        MMAdView top = bannerAt(49);
        assertTrue(bottom != null && top != null);
        assertEquals(0, AbstractBanner.BANNER_INDEX);
        assertEquals(0, AbstractBanner.BANNER2_INDEX);

        // Closing both banners and idling should move each slot's index from 0 to 1 and replace
        // both windows with new ad views.
        bottom.getCloseView().performClick();
        top.getCloseView().performClick();
        idleFor(3000);
        assertEquals(1, AbstractBanner.BANNER_INDEX);
        assertEquals(1, AbstractBanner.BANNER2_INDEX);
        MMAdView nativeBottom = bannerAt(81);
        assertTrue(nativeBottom != null && nativeBottom != bottom && bannerAt(49) != top);

        // Closing the bottom slot's second entry is expected to send BANNER_INDEX back to 0 while
        // a bottom banner is still showing.
        nativeBottom.getCloseView().performClick();
        idleFor(2000);
        assertEquals(0, AbstractBanner.BANNER_INDEX);
        assertTrue(bannerAt(81) != null);
    }

    @Test
    public void delayAdsShowAndMoveOn() throws Exception {
        AppActivity game = startGame();
        // Ten seconds of looper time covers the delay before the ad view is added as the content
        // view's second child, at index 1.
        idleFor(10000);
        ViewGroup content = game.findViewById(android.R.id.content);
        MMAdView nativeAd = (MMAdView) content.getChildAt(1);
        assertEquals(0, AbstractDelayAd.ADS_INDEX);

        nativeAd.getCloseView().performClick();
        idleFor(10000);
        assertEquals(1, AbstractDelayAd.ADS_INDEX);
        // After the close the ad view is removed and only the activity's own child is left in
        // content.
        assertEquals(1, content.getChildCount());
        assertTrue(logged("onAdClosed"));
    }

    @Test
    public void rewardSucceedsWhenTheVideoCompletesAndErrsWhenNoEntryIsLeft() throws Exception {
        startGame();
        AdController.showReward(callback);
        idle();
        assertEquals("[success]", results.toString());

        // The second direct call is idled and succeeds. The third is checked with no idle in
        // between, so its error must reach the callback during the call itself.
        AbstractReward.showAd(Constants.ADPOS_REWARD_V, GameController.GAME, GameController.HANDLER, callback);
        idle();
        AbstractReward.showAd(Constants.ADPOS_REWARD_V, GameController.GAME, GameController.HANDLER, callback);
        assertEquals("[success, success, error]", results.toString());
    }

    @Test
    public void rewardErrsWhenItsVideoFailsToLoadAndTheInterstitialSucceedsWhenClosed() throws Exception {
        startGame();
        // Replacing the entries with a single default AdUnit makes the video fail to load, which
        // the callback must report as an error.
        AbstractReward.ADMAPS.put(Constants.ADPOS_REWARD_V, Collections.singletonList(new AdUnit()));
        AdController.showReward(callback);
        idle();
        assertEquals("[error]", results.toString());

        // The interstitial position is reset first so that it starts from its first entry.
        AbstractReward.reset(Constants.ADPOS_REWARD_I);
        AbstractReward.showAd(Constants.ADPOS_REWARD_I, GameController.GAME, GameController.HANDLER, callback);
        idle();
        assertEquals("[error, success]", results.toString());
    }

    @Test
    public void showReward2ShowsTheRewardNativeAd() throws Exception {
        AppActivity game = startGame();
        AdController.showReward2();
        idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(MMAdView.class, content.getChildAt(1).getClass());
    }

    @Test
    public void scriptGetsItsRewardAndShowsTheRewardInterstitial() throws Exception {
        startGame();
        // The script callback records name/value pairs, so "[reward_complete/addcoin]" shows that
        // the reward result was sent back through the bridge.
        JsbBridge.setScriptCallback((name, value) -> results.add(name + "/" + value));
        JsbBridge.sendToNative("showRewardAd", "");
        idle();
        assertEquals("正在加载视频广告....", ShadowToast.getTextOfLatestToast());
        assertEquals("[reward_complete/addcoin]", results.toString());

        JsbBridge.sendToNative("showIntersitialAd", "");
        idle();
        // After one interstitial is shown and closed, that position's index is expected to still
        // be 0.
        assertEquals(0, (int) AbstractReward.INDEXS.get(Constants.ADPOS_REWARD_I));
        assertTrue(logged("onAdClosed"));
    }
}
