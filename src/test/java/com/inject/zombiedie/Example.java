/*
 * Robolectric drives the ad managers the way the game's scripts would, printing every callback
 * they make through a proxy RequestCallback. It starts MainActivity, sets up the tracker and the
 * ad SDK, then loads and shows each ad type in turn. The main looper is idled between each load
 * and its show because the stub loader posts its answers to the main thread. The banner and splash
 * steps print the content frame's child count, so the printout shows views being added and
 * removed.
 */
package com.inject.zombiedie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dorrovia.yuandu.promote.KochavarHelper;
import com.ralvotix.ads.RequestCallback;
import com.ralvotix.ads.SplashAdManager;
import com.ralvotix.ads.TTAdManagerHolder;
import com.ralvotix.ads.TouTiaoBannerAdManager;
import com.ralvotix.ads.TouTiaoInterstitialAdManager;
import com.ralvotix.ads.TouTiaoRewardAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/**
 * The example: it plays the part of the game's scripts, which are not here, and prints what the
 * ad managers report. Not in the default test run; `mvn -q test -Dtest=Example` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void play() {
        // setup() runs onCreate, which in the stub UnityPlayerActivity stores this activity in
        // UnityPlayer.currentActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One handler serves every RequestCallback method, which are all void, so returning null
        // is fine; args is null for the parameterless onAdInitSuccess.
        RequestCallback printer = (RequestCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RequestCallback.class}, (proxy, method, args) -> {
                    System.out.println("callback " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });

        KochavarHelper.initTracker("example-app-guid");
        TTAdManagerHolder.ADSDKInit(printer, "5001121", "Zombie");
        looper.idle();

        System.out.println("-- reward video");
        TouTiaoRewardAdManager.LoadAd("901121");
        // The load only posts its answer, so without this idle ShowAd would find nothing ready to
        // show.
        looper.idle();
        TouTiaoRewardAdManager.ShowAd();

        System.out.println("-- interstitial");
        TouTiaoInterstitialAdManager.LoadAd("901122");
        looper.idle();
        TouTiaoInterstitialAdManager.ShowAd();

        System.out.println("-- banner");
        TouTiaoBannerAdManager.LoadAd("901123");
        looper.idle();
        TouTiaoBannerAdManager.ShowAd();
        System.out.println("content views after ShowAd: " + content.getChildCount());
        TouTiaoBannerAdManager.RemoveAd();
        System.out.println("content views after RemoveAd: " + content.getChildCount());

        System.out.println("-- splash");
        SplashAdManager.ShowSplashAd();
        System.out.println("content views with the splash: " + content.getChildCount());
        // The stub splash posts its time-over 3000 ms after being attached, and idling for 3 s
        // lets that task run.
        looper.idleFor(Duration.ofSeconds(3));
        System.out.println("content views after time-over: " + content.getChildCount());
    }
}
