/*
 * Computes once, on initialization, the current time-zone offset in minutes and a lowercase
 * language-country tag, and the getters force initialization before returning either value.
 */
package net.sydalor.android.analytics2;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.text.TextJoiner;

public final class LocaleInfo extends InitializedComponent {
    public String localeTag;
    public long offsetMinutes;

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 15 and 16 are the zone and daylight offsets in milliseconds; for
        // example, 3600000 plus 3600000 gives 120 minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(15) + calendar.get(16),
                TimeUnit.MILLISECONDS
        );
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Lowercasing with a fixed English locale keeps the result independent of the device's own
        // case rules.
        Locale locale2 = Locale.ENGLISH;
        String lowerCase = language.toLowerCase(locale2);
        String lowerCase2 = locale.getCountry().toLowerCase(locale2);
        String valueOf = String.valueOf(lowerCase);
        String valueOf2 = String.valueOf(lowerCase2);
        // Yields tags such as "en-us"; an empty country still leaves the trailing hyphen, as in
        // "en-".
        this.localeTag = TextJoiner.join(
                new StringBuilder((valueOf2.length() + 1) + valueOf.length()),
                valueOf,
                "-",
                valueOf2
        );
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }

    public LocaleInfo(AnalyticsRuntime runtime) {
        super(runtime);
    }
}
