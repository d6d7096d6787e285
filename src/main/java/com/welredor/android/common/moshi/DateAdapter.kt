package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Moshi adapter for dates: ISO-8601 in UTC with milliseconds ("2024-03-05T15:30:00.000Z"). Each
 * thread keeps its own formatter, since SimpleDateFormat is not thread-safe.
 */
object DateAdapter {
    @JvmField val a: DateAdapter = this

    private val format = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    @ToJson
    fun toDateString(date: Date): String = format.get()!!.format(date)

    /** A string that is not such a date gives null. */
    @FromJson
    fun fromDateString(value: String): Date? =
        try {
            format.get()!!.parse(value)
        } catch (e: ParseException) {
            null
        }
}
