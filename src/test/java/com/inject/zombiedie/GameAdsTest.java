package com.inject.zombiedie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.ralvotix.ads.RequestCallback;
import com.ralvotix.ads.TTAdManagerHolder;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's ad and tracking jobs, with the stand-ins in stubs/ as the ad network. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest
{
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initStartsTheSdkInTheGameActivity() {
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals(List.of("onAdInitSuccess"), calls);
    }
}
