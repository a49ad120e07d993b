/*
 * Turns epoch milliseconds into text shaped dd-MMMM-yyyy HH:mm:ss, with English month names, in
 * the default time zone, using a fresh formatter on each call.
 */
package com.zaltenia.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(timestamp));
    }

}
