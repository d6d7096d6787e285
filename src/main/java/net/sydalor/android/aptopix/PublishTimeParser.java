/*
 * Converts publish-time text in a fixed Locale.US pattern to epoch milliseconds. Any zone in the
 * source is ignored, because the parsed local time is read as UTC.
 */
package net.sydalor.android.aptopix;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class PublishTimeParser {
  /**
   * Pattern: short day name, full month name, two-digit day, four-digit year, then a 12-hour time
   * with its AM/PM marker directly after the minutes.
   */
  public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("EEE, MMMM dd, yyyy, h:mma", Locale.US);
  
  /**
   * 24 hours in milliseconds: 86,400,000.
   */
  public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
  
  // Returns 0 when the text is blank or cannot be parsed.
  public static long parseTimestamp(String text) {
    boolean blank;
    if (text == null || kotlin.text.StringsKt.isBlank(text)) {
      blank = true;
    } else {
      blank = false;
    } 
    if (blank)
      return 0L; 
    try {
      // A wrong day name, month or layout throws here and is caught below.
      return LocalDateTime.parse(text, DATE_FORMATTER).toInstant(ZoneOffset.UTC).toEpochMilli();
    } catch (Throwable throwable) {
      return 0L;
    } 
  }
}
