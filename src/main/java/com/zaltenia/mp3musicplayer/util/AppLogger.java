/*
 * Writes debug-level Logcat lines under one fixed tag.
 */
package com.zaltenia.mp3musicplayer.util;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
