package net.garvalor.norlalia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The canvases' time stamps: the current time, and a date shown as year, month, day and time.
 */
public class DateUtils {
    public static Date getCurrentDate() {
        return new Date();
    }

    public static String convertDateToString(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
    }
}
