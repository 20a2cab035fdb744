/*
 * Each test starts a fresh MainActivity, hands ADSDKInit a proxy callback that records every call,
 * and idles the main looper, so each recorded sequence begins with onAdInitSuccess. The tests call
 * the managers' static methods, idle again to deliver the stub SDK's posted answers, and then
 * check two things: the views in the content frame and the exact list of recorded calls. Private
 * static state, the SDK config and the manager's banner field, is read or reset through
 * reflection.
 */
package com.inject.zombiedie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorrovia.yuandu.promote.KochavarHelper;
import com.kochava.base.Tracker;
import com.ralvotix.ads.RequestCallback;
import com.ralvotix.ads.SplashAdManager;
import com.ralvotix.ads.TTAdManagerHolder;
import com.ralvotix.ads.TouTiaoBannerAdManager;
import com.ralvotix.ads.TouTiaoInterstitialAdManager;
import com.ralvotix.ads.TouTiaoRewardAdManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The game's ad and tracking jobs, with the stand-ins in stubs/ as the ad network. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest
{
    /**
     * Each entry is the method name followed by Arrays.toString of its arguments, for example
     * "onAdLoadFinish[Banner, 902]".
     */
    private final List<String> calls = new ArrayList<>();
    private MainActivity activity;
    private ViewGroup content;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        TTAdManagerHolder.ADSDKInit((RequestCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RequestCallback.class}, (proxy, method, args) -> calls.add(
                        method.getName() + (args == null ? "" : Arrays.toString(args)))), "5001121", "Zombie");
        idle();
    }

    /**
     * idle() runs only the tasks that are already due and does not advance the clock, so the
     * splash's delayed time-over stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the ad view's direct children are searched, which is where the stub AdView puts its one
     * button; a non-ViewGroup ad would throw on the cast.
     */
    private static void click(View ad, String text) {
        for (int i = 0; i < ((ViewGroup) ad).getChildCount(); i++) {
            View child = ((ViewGroup) ad).getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                child.performClick();
            }
        }
    }

    @Test
    public void initStartsTheSdkInTheGameActivity() throws Exception {
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals(List.of("onAdInitSuccess"), calls);
        // The stub TTAdSdk exposes its config only as a private static field, so the test reads it
        // with get(null).
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        Field appId = TTAdConfig.class.getDeclaredField("appId");
        appId.setAccessible(true);
        assertEquals("5001121", appId.get(config.get(null)));
    }

    /**
     * Trace with code id "901": a show before idle leaves ready false and records nothing. After
     * idle, ready is true. Two shows follow from another thread, yet exactly one onAdShow and one
     * onAdClose are expected, and ready is false again afterwards.
     */
    private void assertVideoPlaysOnce(String type, Consumer<String> load, BooleanSupplier ready, Runnable show)
            throws InterruptedException {
        load.accept("901");
        show.run();
        assertFalse(ready.getAsBoolean());
        idle();
        assertTrue(ready.getAsBoolean());
        // Both shows run off the main thread and one after the other, so the second must not
        // replay an ad the first already used.
        Thread gameThread = new Thread(() -> {
            show.run();
            show.run();
        });
        gameThread.start();
        gameThread.join();
        idle();
        assertFalse(ready.getAsBoolean());
        assertEquals(List.of("onAdInitSuccess", "onAdLoadFinish[" + type + ", 901]", "onAdShow[" + type + "]",
                "onAdClose[" + type + ", 901]"), calls);
    }

    @Test
    public void rewardVideoLoadsThenShowsOnce() throws InterruptedException {
        assertVideoPlaysOnce("Reward", TouTiaoRewardAdManager::LoadAd, TouTiaoRewardAdManager::TouTiaoIsReady,
                TouTiaoRewardAdManager::ShowAd);
    }

    @Test
    public void interstitialLoadsThenShowsOnce() throws InterruptedException {
        assertVideoPlaysOnce("Interstitial", TouTiaoInterstitialAdManager::LoadAd,
                TouTiaoInterstitialAdManager::TouTiaoIsReady, TouTiaoInterstitialAdManager::ShowAd);
    }

    @Test
    public void videoLoadWithoutCodeIdReportsError() {
        // With an empty code id the stub loader reports an error. The two errors land at calls[1]
        // and calls[2] in the same order the loads were posted.
        TouTiaoRewardAdManager.LoadAd("");
        TouTiaoInterstitialAdManager.LoadAd("");
        idle();
        assertTrue(calls.get(1).startsWith("onError[Reward, "));
        assertFalse(TouTiaoRewardAdManager.TouTiaoIsReady());
        assertTrue(calls.get(2).startsWith("onError[Interstitial, "));
    }

    @Test
    public void bannerShowsAtTheBottomAndComesBackAfterRemove() {
        TouTiaoBannerAdManager.LoadAd("902");
        idle();
        TouTiaoBannerAdManager.ShowAd();
        View banner = content.getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        TouTiaoBannerAdManager.RemoveAd();
        assertEquals(0, content.getChildCount());
        // A show after RemoveAd re-adds the same view, and the stub reports a show on each attach,
        // which is why onAdShow[Banner] appears twice in the expected calls.
        TouTiaoBannerAdManager.ShowAd();
        idle();
        assertSame(banner, content.getChildAt(0));
        assertEquals(List.of("onAdInitSuccess", "onAdLoadFinish[Banner, 902]", "onAdShow[Banner]", "onAdShow[Banner]"),
                calls);
        // Loading again and showing must leave one banner in the frame, not two stacked.
        TouTiaoBannerAdManager.LoadAd("902");
        idle();
        TouTiaoBannerAdManager.ShowAd();
        assertEquals(1, content.getChildCount());
        TouTiaoBannerAdManager.RemoveAd();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void bannerCloseRemovesItAndReportsClose() {
        TouTiaoBannerAdManager.LoadAd("903");
        idle();
        TouTiaoBannerAdManager.ShowAd();
        // The stub's Close button selects the dislike option; the manager must remove the banner
        // and report onAdClose with the code id it loaded.
        click(content.getChildAt(0), "Close");
        assertEquals(0, content.getChildCount());
        assertEquals("onAdClose[Banner, 903]", calls.get(calls.size() - 1));
    }

    @Test
    public void firstBannerShowWithNoBannerOnlyLoads() throws Exception {
        // Nulling the private mBannerView recreates the state with no loaded banner. The first
        // ShowAd then only loads, so nothing is added and onAdLoadFinish appears at calls[1]; the
        // second ShowAd adds the view.
        Field banner = TouTiaoBannerAdManager.class.getDeclaredField("mBannerView");
        banner.setAccessible(true);
        banner.set(null, null);
        TouTiaoBannerAdManager.ShowAd();
        idle();
        assertEquals(0, content.getChildCount());
        assertTrue(calls.get(1).startsWith("onAdLoadFinish[Banner, "));
        TouTiaoBannerAdManager.ShowAd();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void splashCoversTheScreenUntilTimeOver() {
        SplashAdManager.ShowSplashAd();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
        // Advancing the clock 3 s reaches the stub splash's 3000 ms time-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void splashSkipRemovesIt() {
        SplashAdManager.ShowSplashAd();
        click(content.getChildAt(0), "Skip");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void trackerIsConfiguredWithTheGuidAndAppContext() {
        // The tracker must get the application, not the activity, as its context.
        KochavarHelper.initTracker("kozombie-guid");
        assertEquals("kozombie-guid", KochavarHelper.appGuid);
        assertEquals("kozombie-guid", Tracker.configuration.appGuid);
        assertSame(activity.getApplication(), Tracker.configuration.context);
    }
}
