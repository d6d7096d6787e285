/*
 * Turns a shortcut's destination string into an absolute path. The one supported placeholder is
 * filled with today's month and day, lowercased. A blank destination, or one with any other braced
 * placeholder, yields null. The file also holds a lazily built list serializer for the shortcut
 * entries.
 */
package net.sydalor.android.shortcuts;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import kotlin.LazyKt;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.text.StringsKt;

public final class ShortcutDestinations {

    /**
     * Matches a brace, one or more characters other than '}', and a closing brace. An empty "{}"
     * is not matched, so it is neither rejected nor replaced.
     */
    public static final Regex PLACEHOLDER_PATTERN = new Regex("\\{[^}]+\\}");
    /** The serializer of the remote shortcut list (AppShortcutConfig entries), built on first use. */
    public static final kotlin.Lazy SERIALIZER_HOLDER = LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(AppShortcutConfig.Companion.serializer()));
    /**
     * Full English month name, a hyphen, then the day without zero padding, e.g. "March-5".
     */
    public static final DateTimeFormatter MONTH_DAY_FORMAT = DateTimeFormatter.ofPattern("MMMM-d", Locale.US);

    // Fills the {month-day} placeholder with today's date and makes the path absolute;
    // returns null for blank destinations or ones with any other placeholder.
    public static String resolveDestination(String destination) {
        LocalDate date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now(...)");
        Intrinsics.checkNotNullParameter(destination, "destination");
        String trimmed = kotlin.text.StringsKt.trim(destination).toString();
        if(trimmed.length() == 0) return null;
        Sequence matches = PLACEHOLDER_PATTERN.findAll(trimmed, 0);
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            String placeholder = ((MatchResult) iterator.next()).getValue();
            Intrinsics.checkNotNullExpressionValue(placeholder, "group(...)");
            // A single unknown placeholder rejects the whole destination.
            if (!placeholder.equals("{month-day}")) {
                return null;
            }
        }
        String monthDay = date.format(MONTH_DAY_FORMAT);
        Intrinsics.checkNotNullExpressionValue(monthDay, "format(...)");
        Locale rootLocale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
        String lowerMonthDay = monthDay.toLowerCase(rootLocale);
        Intrinsics.checkNotNullExpressionValue(lowerMonthDay, "toLowerCase(...)");
        // Replaces every occurrence, matching case. For example, " daily/{month-day} " on 5 March
        // is trimmed, becomes "daily/march-5", and then "/daily/march-5".
        String path = StringsKt.replace(trimmed, "{month-day}", lowerMonthDay, false);
        if (StringsKt.startsWith(path, "/", false)) {
            return path;
        }
        return "/".concat(path);
    }
}
