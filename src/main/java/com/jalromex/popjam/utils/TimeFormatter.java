/*
 * Formats times for display: a compact age label for a past timestamp, and a clock-style string
 * for a duration given in seconds.
 */
package com.jalromex.popjam.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.superawesome.popjamapac.R;

import java.util.Calendar;
import java.util.Date;

public final class TimeFormatter {

    /**
     * Each unit is floored by integer division from the elapsed seconds, and the first bucket
     * under its limit wins; e.g. 90000 ms ago gives 90 s and 1 minute, so the minute label with 1.
     * Ages of 5 weeks or more use the DateUtils abbreviated relative span. A future timestamp
     * gives negative seconds and returns through the seconds branch.
     */
    public static String formatRelativeTime(Context context, long unixTimeMS) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        long diffSeconds = (calendar.getTimeInMillis() - unixTimeMS) / 1000;
        long diffMinutes = diffSeconds / 60;
        long diffHours = diffMinutes / 60;
        long diffDays = diffHours / 24;
        long diffWeeks = diffDays / 7;

        if (diffSeconds < 60) {
            return diffSeconds + context.getResources().getString(R.string.abbr_second);
        }

        if (diffMinutes < 60) {
            return diffMinutes + context.getResources().getString(R.string.abbr_minute);
        }

        if (diffHours < 24) {
            return diffHours + context.getResources().getString(R.string.abbr_hour);
        }

        if (diffDays < 7) {
            return diffDays + context.getResources().getString(R.string.abbr_day);
        }

        if (diffWeeks < 5) {
            return diffWeeks + context.getResources().getString(R.string.abbr_week);
        }

        return (String) DateUtils.getRelativeTimeSpanString(unixTimeMS, System
            .currentTimeMillis(), DateUtils.SECOND_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    /**
     * Example: 125 gives 02:05; 3725 gives 01:02:05; 90061 gives 25 hours and is printed as 1 days
     * 01:01:01. Hours appear only from 3600 seconds and days from 86400.
     */
    public static String formatDuration(int totalSeconds) {
        int secondsCount = totalSeconds % 60;
        int minutesCount = totalSeconds / 60;
        if (minutesCount >= 60) {
            int hoursCount = minutesCount / 60;
            minutesCount = minutesCount % 60;
            if (hoursCount >= 24) {
                return String.format("%d days %02d:%02d:%02d",
                    hoursCount / 24, hoursCount % 24, minutesCount, secondsCount);
            } else {
                return String.format("%02d:%02d:%02d", hoursCount, minutesCount,
                    secondsCount);
            }
        } else {
            return String.format("%02d:%02d", minutesCount, secondsCount);
        }
    }

}
