/*
 * Formats durations as short strings: a coarse elapsed-time label for a past timestamp, and a
 * minutes:seconds clock for a length in milliseconds.
 */
package tv.superawesome.pj.ui.common.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DurationFormatter {
    /**
     * Returns a formatted [timestampMillis] value relative to the current time.
     */
    fun formatElapsed(timestampMillis: Long): String {
        val calendar = Calendar.getInstance()
        val now = calendar.time
        val time = Date(timestampMillis)
        // Get msec from each, and subtract.
        val diffMillis = now.time - time.time
        val millisecondsInSecond = 1000L
        val millisecondsInMinute = 60 * millisecondsInSecond
        val millisecondsInHour = 60 * millisecondsInMinute
        val millisecondsInDay = 24 * millisecondsInHour
        // Months are taken as 30 days and years as 12 such months, so a 360-day difference already
        // reads 1yrs.
        val days = diffMillis / millisecondsInDay
        val daysModulo = diffMillis % millisecondsInDay
        val months = days / 30
        val years = months / 12
        val hours = daysModulo / millisecondsInHour
        val minutesModulo = daysModulo % millisecondsInHour
        val minutes = minutesModulo / millisecondsInMinute
        val seconds = (minutesModulo % millisecondsInMinute) / millisecondsInSecond
        // Only the largest nonzero unit is shown, so 90,061,000 ms (1d 1h 1m 1s) returns 1d; a
        // future timestamp makes every unit zero or negative and falls to the seconds branch.
        return when {
            years > 0 -> String.format("%dyrs", years)
            months > 0 -> String.format("%dmo", months)
            days > 0 -> String.format("%dd", days)
            hours > 0 -> String.format("%dh", hours)
            minutes > 0 -> String.format("%dm", minutes)
            else -> String.format("%ds", seconds)
        }
    }

    /**
     * Minutes are not capped at 59, so 3,725,000 ms gives 62:05; the seconds are whatever remains
     * after the whole minutes.
     */
    fun formatMinutesSeconds(durationMillis: Int) = String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(durationMillis.toLong()),
        TimeUnit.MILLISECONDS.toSeconds(durationMillis.toLong()) -
            TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    durationMillis.toLong()
                )
            ),
    )
}
