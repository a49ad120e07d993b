/*
 * Stand-in for Google's Firebase Analytics SDK, which is not served here. It sends nothing: each
 * event is written to the log with all its parameters, so a run shows what would be sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (String key : params.keySet()) {
            sorted.put(key, params.get(key));
        }
        Log.i(TAG, "logEvent " + name + " " + sorted);
    }
}
