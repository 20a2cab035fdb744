/*
 * Records the given app GUID in the shared static field and configures the Kochava Tracker with
 * it, the application context and log level 0. Any exception thrown while configuring is printed
 * and swallowed, so callers never see a failure.
 */
package com.dorrovia.yuandu.promote;

import android.util.Log;

import androidx.annotation.NonNull;

import com.inject.zombiedie.AppApplication;
import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

public class KochavarHelper {
    public static  String appGuid = "";
    public static  void initTracker(String appGuid)
    {

        KochavarHelper.appGuid = appGuid;
        try {
            // 配置跟踪器
            Tracker.configure(new Tracker.Configuration(AppApplication.getContext())
                    .setAppGuid(KochavarHelper.appGuid)
                    .setLogLevel(0)
                    .setAttributionUpdateListener(new AttributionUpdateListener() {
                        @Override
                        public void onAttributionUpdated(@NonNull String endpointResponse) {
                            // The endpoint response is never read; every attribution update logs
                            // this same fixed message.
                            Log.d("snow", "Install is not attributed.");
                        }
                    }));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
