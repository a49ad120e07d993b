/*
 * Sends events to Firebase Analytics. The create method binds a helper to the application context
 * and its FirebaseAnalytics instance. After that, logEvent forwards a string map as event
 * parameters, and logAppOpen records an app_open event stamped with the device's local time and
 * time zone name.
 */
package com.zaltenia.lib.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaltenia.lib.util.DateFormatter;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public class AnalyticsHelper {

    private Context context;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Private so that instances come only from create, which fills both fields before returning.
     */
    private AnalyticsHelper() {
    }

    public static AnalyticsHelper create(Context context) {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        analyticsHelper.context = context.getApplicationContext();
        analyticsHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsHelper.context);
        return analyticsHelper;
    }

    /**
     * Every map entry is copied as a string parameter into the bundle; a null map throws from
     * keySet before anything is logged.
     */
    public void logEvent(String eventId, Map<String, String> data) {
        Set<String> keys = data.keySet();
        Bundle bundle = new Bundle();
        for (String key : keys)
            bundle.putString(key, data.get(key));
        firebaseAnalytics.logEvent(eventId, bundle);
    }

    public void logAppOpen() {
        Calendar instance = Calendar.getInstance();
        String currentTime = DateFormatter.formatTimestamp(instance.getTimeInMillis());
        // getDisplayName() with no arguments gives the zone's long name in the default locale.
        String timeZone = instance.getTimeZone().getDisplayName();
        Bundle bundle = new Bundle();
        bundle.putString("user_device_current_time", currentTime);
        bundle.putString("user_device_time_zone", timeZone);
        firebaseAnalytics.logEvent("app_open", bundle);
    }
}
