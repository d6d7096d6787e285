package net.sydalor.android.format;

import java.util.regex.Pattern;

/** Number texts of the comments list: a count as it is shown short (1234, 1.23k, 12.3k, 123k, 1.23M). */
public final class NumberFormats {
    private NumberFormats() {
    }

    public static final Pattern pattern = Pattern.compile("[0-9]+(\\.[0-9]+)?[kM]?");
}
