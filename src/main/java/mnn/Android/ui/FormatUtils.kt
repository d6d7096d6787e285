package mnn.Android.ui

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formatting of the dates shown on screen and sent to analytics, and list slicing helpers.
 */
object FormatUtils {

    /**
     * "5 minutes ago" for recent dates, the date itself for older ones; empty for null.
     */
    fun formatNewsDate(date: Date?): String {
        date ?: return ""
        val now = System.currentTimeMillis()
        return if (now - date.time < DateUtils.DAY_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.MINUTE_IN_MILLIS).toString()
        } else {
            SimpleDateFormat("MMM d, yyyy", Locale.US).format(date)
        }
    }

    /**
     * The date as an ISO 8601 UTC timestamp for analytics; null for null.
     */
    fun getAnalyticsDate(date: Date?): String? {
        date ?: return null
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    fun getPollDate(date: Date?): String {
        date ?: return ""
        return SimpleDateFormat("MMMM d, yyyy", Locale.US).format(date)
    }

    fun getNextGameDate(date: Date?): String {
        date ?: return ""
        return SimpleDateFormat("EEE, MMM d h:mm a", Locale.US).format(date)
    }

    fun getMedalCountDate(context: Context, date: Date?): String {
        date ?: return ""
        return DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * The first count items (all of them when count is null); empty for a null list.
     */
    fun <T> getItemsBeforeIndex(items: List<T>?, count: Int?): List<T> {
        items ?: return emptyList()
        return if (count == null) items else items.take(count)
    }

    /**
     * The items after the first count ones (none when count is null); empty for a null list.
     */
    fun <T> getItemsAfterIndex(items: List<T>?, count: Int?): List<T> {
        items ?: return emptyList()
        return if (count == null) emptyList() else items.drop(count)
    }
}
