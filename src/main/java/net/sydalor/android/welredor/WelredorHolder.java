package net.sydalor.android.welredor;

import com.welredor.android.Welredor;

/**
 * Holds the app's audience SDK client once the application has set it up; null until then.
 */
public final class WelredorHolder {
    public static Welredor welredor;

    private WelredorHolder() {
    }

    /**
     * A comment row's relative time for a count of units: the singular key's text for one, else
     * the plural key's text with the count filled in.
     */
    public static String format(com.dorvolia.src.utils.timeago.BundleTranslator translator, String singularKey, String pluralKey, int count) {
        return count == 1 ? translator.translate(singularKey) : translator.translateWithArg(pluralKey, Integer.valueOf(count));
    }
}
