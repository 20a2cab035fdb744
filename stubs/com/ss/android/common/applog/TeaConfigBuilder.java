// Stand-in for the analytics SDK's configuration builder, which no registry serves.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaConfigBuilder
{
    private final TeaConfig config;

    private TeaConfigBuilder(Context context) {
        config = new TeaConfig(context);
    }

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder(context);
    }

    public TeaConfigBuilder setAppName(String appName) {
        config.appName = appName;
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        config.channel = channel;
        return this;
    }

    public TeaConfigBuilder setAid(int aid) {
        config.aid = aid;
        return this;
    }

    public TeaConfig createTeaConfig() {
        return config;
    }
}
