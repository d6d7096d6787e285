package net.sydalor.android.regex;

import java.util.regex.Pattern;

/**
 * Pattern flag helpers for regexes built from Kotlin RegexOption values.
 */
public final class RegexFlags {

    private RegexFlags() {
    }

    /**
     * A case-insensitive pattern also folds case beyond ASCII, as Kotlin's Regex does.
     */
    public static int ensureUnicodeCase(int flags) {
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }
}
