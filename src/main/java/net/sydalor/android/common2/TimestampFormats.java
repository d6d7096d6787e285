/*
 * Holds one shared formatter for text with the 12-hour time, AM/PM marker and zone name, followed
 * by the full month name, the two-digit day and the four-digit year.
 */
package net.sydalor.android.common2;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimestampFormats {
    public static final DateTimeFormatter dateTimeFormatter;

    static {
        // No locale is passed, so month names and the AM/PM marker follow the default locale.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(
                "hh:mm a zzz, MMMM dd, yyyy"
        );
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(...)");
        dateTimeFormatter = formatter;
    }
}
