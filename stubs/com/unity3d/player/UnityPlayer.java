// Stand-in for the Unity engine's player class, which no registry serves: only the member the
// project uses. The engine itself is not rebuilt.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
    /** The activity the game runs in, set when it is created. */
    public static Activity currentActivity;
}
