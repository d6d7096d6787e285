/*
 * Builds matching day and month option lists for a date picker, where each list narrows to what
 * the other choice allows. February is capped at 29 days, and a "Day" or "Month" placeholder comes
 * first in every list except the 31-day month list.
 */
package mnn.Android.ui

/**
 * Helpers that build day and month lists for date selection.
 */

object DateHelperUtil {
    private val monthAbbreviations: List<String> = listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN",
            "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")
    private val monthNames: List<String> = listOf("Month", "January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December")
    private val monthsWith31Days: List<String> = listOf("January", "March", "May", "July",
            "August", "October", "December")

    val monthAbr: List<String>
        get() = mnn.Android.ui.DateHelperUtil.monthAbbreviations

    /**
     * Yields "Day", then "1" to "29", then "30" and "31" for a full 31-day month name, or only
     * "30" for any other month without "feb". For example, "April" gives 31 entries ending at
     * "30".
     */
    fun showDatesList(month: String): List<String> {
        val dates: ArrayList<String> = ArrayList()
        var date = 1
        while (date < 30) {
            if (date == 1)dates.add("Day")
            dates.add("$date")
            date++
        }
        if (monthsWith31Days.contains(month)) {
            dates.add("30")
            dates.add("31")
        } else if (!month.contains("Feb", true)) {
            dates.add("30")
        }
        return dates
    }

    fun showMonthsList(date: String): List<String> {
        val months: ArrayList<String> = ArrayList()
        // A non-numeric date such as "Day" throws NumberFormatException. A value of 30 drops only
        // February and keeps the "Month" placeholder, while 31 returns the seven 31-day months
        // with no placeholder.
        when (date.toInt()) {
            30 -> months.addAll(mnn.Android.ui.DateHelperUtil.monthNames.filterNot {
                it.contains("Feb",
                        true)
            })
            31 -> months.addAll(monthsWith31Days)
            else -> months.addAll(mnn.Android.ui.DateHelperUtil.monthNames)
        }
        return months
    }
}
