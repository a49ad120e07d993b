/*
 * Runs under Robolectric and checks analytics by reading the last Logcat line under the analytics
 * tag. It covers a custom event with its parameters, the app-open event's device time and zone,
 * and DateFormatter's output in UTC.
 */
package com.zaltenia.lib.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltenia.lib.util.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void eventsReachAnalyticsWithEveryKeyAndValue() {
        AnalyticsHelper helper = AnalyticsHelper.create(RuntimeEnvironment.getApplication());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("song", "Something");
        data.put("screen", "artist");
        helper.logEvent("play", data);
        // Keys were inserted song first, yet the log must list screen before song, so the expected
        // order is alphabetical, not insertion order.
        assertEquals("logEvent play {screen=artist, song=Something}", lastEvent());

        helper.logAppOpen();
        String appOpen = lastEvent();
        // Only the time's shape is checked, with a named month and a 24-hour clock, because the
        // current time varies from run to run.
        assertTrue(appOpen, appOpen.matches("logEvent app_open \\{user_device_current_time=\\d\\d-[A-Z][a-z]+-\\d{4} "
                + "\\d\\d:\\d\\d:\\d\\d, user_device_time_zone=" + TimeZone.getDefault().getDisplayName() + "}"));
    }

    @Test
    public void timestampsUseEnglishMonthsAndTwentyFourHourClock() {
        TimeZone zone = TimeZone.getDefault();
        // Switches to UTC so the fixed instant formats the same on any machine, and restores the
        // old zone in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 2023-11-14 22:13:20 UTC
            assertEquals("14-November-2023 22:13:20", DateFormatter.formatTimestamp(1700000000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
