// Stand-in for the ad network SDK's ad manager, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context.getApplicationContext());
    }

    /** The stand-in needs no permissions. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
