package com.torvalix.app.ui.onboarding.data.model

import androidx.annotation.Keep
import java.util.Calendar

/**
 * @param accepted determines if the "Terms of Use" has been accepted
 * by the user or not.
 * @param acceptingTimestamp this timestamp indicates when the user accepted
 * the "Terms of Use".
 *
 * To check whether a year has passed since the last acceptance:
 * @see hasFullYearPassed
 */
@Keep
data class TermsAccepting(
    val accepted: Boolean = false,
    val acceptingTimestamp: Long = 0,
) {
    /**
     * Checks if a full year has passed since the given timestamp.
     *
     * @param savedTimestamp the timestamp of the saved acceptance.
     *
     * @return true if the year has passed
     */
    fun hasFullYearPassed(savedTimestamp: Long): Boolean {
        // Both Calendars use the default time zone, so the result can shift by a day if the zone
        // changes between saving and checking.
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        val savedDate = Calendar.getInstance()
        savedDate.timeInMillis = savedTimestamp

        // Compares calendar fields, not elapsed milliseconds, so leap years and DST shifts do not
        // move the anniversary.
        val yearDiff = now.get(Calendar.YEAR) - savedDate.get(Calendar.YEAR)
        return when {
            // One calendar year apart: true once the same month and day are reached, e.g. saved 10
            // March, now 10 March next year gives true, 9 March gives false.
            yearDiff == 1 -> now.get(Calendar.MONTH) > savedDate.get(Calendar.MONTH) ||
                    (now.get(Calendar.MONTH) == savedDate.get(Calendar.MONTH) &&
                            now.get(Calendar.DAY_OF_MONTH) >= savedDate.get(Calendar.DAY_OF_MONTH))
            // Two or more calendar years apart is always a full year; a saved time in the future
            // gives a negative diff and false.
            yearDiff > 1 -> true
            else -> false
        }
    }
}
