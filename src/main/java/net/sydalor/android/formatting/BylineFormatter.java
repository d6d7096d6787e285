package net.sydalor.android.formatting;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import mnn.Android.R;
import net.sydalor.android.resources.Strings;

/**
 * The byline as a share card shows it: upper-cased, after the localized "by" (as the app's
 * formatByline does), never doubling a "by" the byline already starts with.
 */
public final class BylineFormatter {
    private BylineFormatter() {
    }

    public static String format(String byline, Composer composer) {
        String by = Strings.stringResource(composer, R.string.by);
        if (byline.regionMatches(true, 0, by + " ", 0, by.length() + 1)) {
            return byline.toUpperCase(Locale.ROOT);
        }
        return by + " " + byline.toUpperCase(Locale.ROOT);
    }
}
