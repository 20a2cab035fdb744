// Stand-in for the analytics SDK, which no registry serves: init keeps the configuration, and
// nothing is sent anywhere.
package com.ss.android.common.applog;

public class TeaAgent
{
    private static TeaConfig config;

    public static void init(TeaConfig config) {
        TeaAgent.config = config;
    }
}
