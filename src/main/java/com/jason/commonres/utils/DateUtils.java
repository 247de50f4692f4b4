/*
 * Date helpers built on SimpleDateFormat in the default locale: they turn text into milliseconds,
 * milliseconds into a Date and a Date into text, and each call makes its own formatter.
 */
package com.jason.commonres.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Milliseconds of the date text read with the pattern, 0 when it does not parse. */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date long2Date(long time) throws ParseException {
        return new Date(time);
    }

    public static String date2String(Date date, String pattern) {
        // Formats with the given pattern; for example, "HH:mm" turns 9:05 in the morning into
        // "09:05".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
