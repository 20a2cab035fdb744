// Stand-in for the attribution SDK, which no registry serves: configure keeps the configuration
// and, with no attribution service to ask, reports the install as not attributed.
package com.kochava.base;

import android.content.Context;

public class Tracker
{
    static final String NOT_ATTRIBUTED = "{\"attribution\":\"false\"}";

    /** The configuration last handed to configure. */
    public static Configuration configuration;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
        if (configuration.listener != null) {
            configuration.listener.onAttributionUpdated(NOT_ATTRIBUTED);
        }
    }

    public static class Configuration
    {
        public final Context context;
        public String appGuid;
        int logLevel;
        AttributionUpdateListener listener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
