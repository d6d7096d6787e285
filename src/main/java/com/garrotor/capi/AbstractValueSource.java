/*
 * Gives a ValueSource its typed getters, so a subclass only has to supply getValue. Each getter
 * asks getValue with a null default, so a missing key can be told apart from a present one. It
 * then parses the text and returns the caller's default when the key is missing or the text does
 * not parse.
 */
package com.garrotor.capi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the typed values of a {@link ValueSource} from its string values. Numbers are parsed
 * leniently; booleans accept "1" and "true"; dates accept epoch milliseconds or RFC 822 dates
 * as used by RSS.
 */
abstract class AbstractValueSource implements ValueSource {

    /**
     * Tried in this order. The first two are RFC 822 with a numeric or a named zone. The last two
     * are ISO-like; the one with a literal 'Z' has no zone in its pattern and is read as UTC.
     */
    private static final String[] DATE_FORMATS = {
        "EEE, dd MMM yyyy HH:mm:ss Z",
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ss'Z'"
    };

    @Override
    public abstract String getValue(String key, String defValue);

    @Override
    public int getInt(String key, int defValue) {
        String value = getValue(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Decimal fallback: "3.7" fails Integer.parseInt, parses as 3.7, and the cast
            // truncates it to 3; "-2.9" gives -2. Out-of-range text such as "3000000000" is
            // clamped by the cast to Integer.MAX_VALUE.
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = getValue(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = getValue(key, null);
        // Only missing or blank text gives the default. Any other text that does not match, such
        // as "no" or "maybe", gives false.
        if (value == null || value.trim().length() == 0) {
            return defValue;
        }
        value = value.trim();
        // The words are compared case-insensitively, but "1" must match exactly.
        return "1".equals(value) || "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    }

    @Override
    public Date getDate(String key, Date defValue) {
        String value = getValue(key, null);
        if (value == null || value.trim().length() == 0) {
            return defValue;
        }
        value = value.trim();
        try {
            // Plain digits are taken as epoch milliseconds, so "0" is the start of 1970 UTC.
            return new Date(Long.parseLong(value));
        } catch (NumberFormatException e) {
            // not epoch milliseconds, try the text formats
        }
        for (String format : DATE_FORMATS) {
            try {
                // A new parser is made for each format on each call, so no SimpleDateFormat
                // instance is shared between calls. Locale.US lets English day and month names
                // parse whatever the device locale is.
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                if (format.endsWith("'Z'")) {
                    parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                // DateFormat.parse(String) does not require the whole text to be consumed, so
                // trailing text after a matching date is ignored.
                return parser.parse(value);
            } catch (ParseException e) {
                // try the next format
            }
        }
        // Reached only when the text is not a number and matches none of the formats.
        return defValue;
    }
}
