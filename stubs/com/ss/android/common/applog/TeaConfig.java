// Stand-in for the analytics SDK's configuration, which no registry serves.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaConfig
{
    final Context context;
    String appName;
    String channel;
    int aid;

    TeaConfig(Context context) {
        this.context = context;
    }
}
