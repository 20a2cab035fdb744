// Stand-in for the ad network SDK's entry point, which no registry serves: init keeps the
// configuration, and the ad manager is only handed out after it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        if (config == null) {
            throw new IllegalStateException("TTAdSdk.init has not run");
        }
        return manager;
    }
}
