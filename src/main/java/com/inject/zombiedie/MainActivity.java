package com.inject.zombiedie;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity: Unity runs the game in it, and its scripts call the ad managers.
 */
public class MainActivity extends UnityPlayerActivity
{
    // Turns on the ad SDK's debug log; on only while testing.
    private static boolean isAdStaticDebug = false;

    public static boolean getIsAdStaticDebug() {
        return isAdStaticDebug;
    }
}
