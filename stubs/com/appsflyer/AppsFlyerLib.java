/*
 * Stand-in for the AppsFlyer SDK (an ad and attribution service that can't be had here): the
 * members that the app and src/main/java/com/appsflyer/AppsFlyerLib$1.java call. It tracks
 * nothing and sends nothing; it only lets the app's code run.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    static AppsFlyerConversionListener ˏॱ;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application) {
    }

    public void startTracking(Application application, String devKey) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    static void access$1600(Context context, String key, String value) {
    }

    static void access$1900(Map<String, String> map) {
    }
}
