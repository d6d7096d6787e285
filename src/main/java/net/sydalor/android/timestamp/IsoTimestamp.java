/*
 * Formats the current time as UTC text with millisecond precision, reusing one formatter per
 * thread.
 */
package net.sydalor.android.timestamp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.sydalor.android.random.PerThreadValue;
import kotlin.jvm.internal.Intrinsics;

public abstract class IsoTimestamp {

  // SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
  public static final PerThreadValue FORMAT = new PerThreadValue(16);

  public static String now() {
    SimpleDateFormat formatter = (SimpleDateFormat) FORMAT.get();

    // The formatter is built lazily on each thread's first call. Locale.US keeps the digits ASCII,
    // and the literal Z is accurate only because the zone is set to UTC.
    if (formatter == null) {
      formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

      FORMAT.set(formatter);
    }

    // The output has the shape year-month-dayThour:minute:second.millis followed by Z, taken from
    // the current time at the moment of the call.
    String timestamp = formatter.format(new Date());
    Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
    return timestamp;
  }

}
