/*
 * Reads values out of HLS playlist tag lines. getSegmentDuration finds the duration of the next
 * #EXTINF entry in a list of tag strings, and parseDate turns a date-time string into a Date by
 * trying several patterns in UTC. Both methods are stateless and share only the static compiled
 * patterns and the UTC zone.
 */
package net.sydalor.android.hls;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HlsParser {
    public static final Pattern extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern daterangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    public static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    public static final String fractionRegex;

    static {
        // Captures the first three fraction digits after a '.' or ',' and drops the rest, so in
        // parseDate ',123456' becomes '.123'.
        fractionRegex = "[.,]([\\d]{3})[\\d]*";
    }

    /**
     * Only the first tag at or after offset that starts with #EXTINF counts. If its number can't
     * be matched, the result is elapsedOffset alone, and with no #EXTINF at all it is 1.0 +
     * elapsedOffset. Example: ["#EXT-X-KEY:...", "#EXTINF:6.006,"] with offset 0 and elapsedOffset
     * 2.0 gives 8.006.
     */
    public static double getSegmentDuration(List tags, int offset, double elapsedOffset) {
        double duration = 1.0d + elapsedOffset;
        for (int i = offset; i < tags.size(); i++) {
            String tag = (String) tags.get(i);
            if (tag.startsWith("#EXTINF")) {
                Matcher parser = extinfPattern.matcher(tag);
                double segmentDuration = parser.find() ? Double.parseDouble(parser.group(1)) : 0.0d;
                return segmentDuration + elapsedOffset;
            }
        }
        return duration;
    }

    public static Date parseDate(String date) {
        // Milliseconds are cut to three digits and ',' is accepted as separator
        String parsable = date.replaceAll(fractionRegex, ".$1");
        List<DateFormat> formatters = new ArrayList<>();
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        for (DateFormat formatter : formatters) {
            formatter.setTimeZone(utcZone);
        }
        // Formats are tried in list order and the first that parses wins; null means none matched.
        // The last format has no zone field, so a date without an offset is read as UTC.
        for (DateFormat formatter2 : formatters) {
            try {
                return formatter2.parse(parsable);
            } catch (ParseException e) {
            }
        }
        return null;
    }
}
