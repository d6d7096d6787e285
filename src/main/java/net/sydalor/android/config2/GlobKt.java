/*
 * Provides a shared SingletonProvider and a glob-to-regex helper.
 */
package net.sydalor.android.config2;

import net.sydalor.android.coroutines.SingletonProvider;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class GlobKt {

    public static final SingletonProvider provider = new SingletonProvider(5);

    // Turns a glob pattern with "*" and "?" wildcards into a regular expression.
    public static final Regex globToRegex(String str) {
        // Dots are escaped first so that the dots added for * and ? stay wildcards; for example,
        // a.*b? becomes a\..*b.
        String escaped = StringsKt.replace(str, ".", "\\.", false);
        String withStars = StringsKt.replace(escaped, "*", ".*", false);
        return new Regex(StringsKt.replace(withStars, "?", ".", false));
    }
}
