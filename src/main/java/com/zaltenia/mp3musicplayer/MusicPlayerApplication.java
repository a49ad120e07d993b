/*
 * Performs process-wide setup. On creation the application stores itself in a static field, builds
 * the AdManager with two test device ids, logs an app_open analytics event and sets the default
 * Calligraphy font. The getters then expose these objects to the rest of the app.
 */
package com.zaltenia.mp3musicplayer;

import android.app.Application;

import com.zaltenia.lib.analytics.AnalyticsHelper;
import com.zaltenia.mp3musicplayer.core.ads.AdManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MusicPlayerApplication extends Application {

    /**
     * Stays null until onCreate runs; getInstance returns whatever this field holds.
     */
    private static MusicPlayerApplication instance;

    private AdManager adManager;
    private AnalyticsHelper analyticsHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        adManager = new AdManager.Builder()
                .context(this)
                .testDeviceIds(new String[]{
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "C3F0B507B7F7EA39C40A3637C96EC33C"
                })
                .build();

        analyticsHelper = AnalyticsHelper.create(this);
        // onCreate runs once per process, so each process start logs exactly one app_open event.
        analyticsHelper.logAppOpen();

        // The font attribute id comes from this app's generated R class, so the default font
        // applies wherever that attribute is not set.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }

    public static MusicPlayerApplication getInstance() {
        return instance;
    }
}
