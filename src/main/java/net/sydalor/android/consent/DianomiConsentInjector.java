package net.sydalor.android.consent;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import net.sydalor.android.regex.RegexFlags;

/**
 * The Dianomi consent injector that the article and explore screens hand to their HTML embeds:
 * it holds the source of the consent strings that DianomiEmbedContent writes into Dianomi markup,
 * and tells Dianomi markup apart from other embeds.
 */
public class DianomiConsentInjector {

    public final ConsentProvider consentProvider;

    public DianomiConsentInjector(ConsentProvider consentProvider) {
        Intrinsics.checkNotNullParameter(consentProvider, "consentProvider");
        this.consentProvider = consentProvider;
    }

    /**
     * Lower-cases with Locale.ROOT so the substring checks do not change with the device locale.
     * The cheap substring tests run before the regex is compiled.
     */
    public static boolean isDianomiHtml(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        String lower = html.toLowerCase(Locale.ROOT);


        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        if (StringsKt.contains(lower, "dianomi.com/js/", false) || StringsKt.contains(lower, "data-dianomi-", false)) {
            return true;
        }
        RegexOption option =  RegexOption.IGNORE_CASE;
        Intrinsics.checkNotNullParameter(option, "option");

        // Matches a class attribute whose value holds a word starting "dianomi" followed by "-" or
        // "_", in single or double quotes, ignoring case. The original html is searched here, not
        // the lower-cased copy.
        Pattern compile = Pattern.compile("\\bclass\\s*=\\s*['\"][^'\"]*\\bdianomi[-_]", RegexFlags.ensureUnicodeCase(option.getValue()));

        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(html).find();
    }
}
