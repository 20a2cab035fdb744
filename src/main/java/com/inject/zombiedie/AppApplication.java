package com.inject.zombiedie;

import android.app.Application;
import android.content.Context;

import com.ralvotix.ads.TTAdManagerHolder;

/**
 * Keeps the application context for code that has no activity at hand, and initialises the ad SDK
 * before any activity starts, so every ad manager finds it ready when ADSDKInit runs.
 */
public class AppApplication extends Application
{
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        TTAdManagerHolder.init(context);
    }

    public static Context getContext() {
        return context;
    }
}
