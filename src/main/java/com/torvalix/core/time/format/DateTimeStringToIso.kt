package com.torvalix.core.time.format

import androidx.annotation.Keep
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import net.sydalor.android.logging.LogTree

/**
 * Converts a datetime string with the specified format to an ISO-8601 string.
 * @receiver The string to convert.
 * @param format The format pattern of the receiver string.
 * @return An ISO-8601 formatted string, `null` if any throwable reaches, for example
 * the supplied `format` pattern is invalid, or the receiver string doesn't follow
 * the `format` pattern.
 */
@Keep
internal fun String.toIsoDateTime(format: String): String? = runCatching {
    // The parsed local time is read as New York time, so "2024-01-05 09:00" becomes
    // "2024-01-05T14:00:00Z".
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern(format, Locale.ENGLISH))
        .atZone(ZoneId.of("America/New_York")).toInstant()
        .toString()
}.getOrElse {
    // Any parse or pattern failure is logged and turned into null instead of thrown.
    LogTree.e(it)
    null
}
