/*
 * Produces, on invoke, display-ready HtmlContent from an embedded HTML fragment, or null when the
 * fragment is null. If the consent injector's static HTML check accepts the fragment and a consent
 * string is present, the current consent is written as a small JSON object into a consent
 * attribute. It first overwrites existing attributes; failing that, it adds one to the first div
 * marked by class, and failing that, to the first div marked by an id-style data attribute. It
 * then derives the ad, clickable and call-to-action flags. Finally it keys the result with a hex
 * SHA-256 digest of the unmodified input HTML.
 */
package net.sydalor.android.article4;

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.SetsKt;
import kotlin.text.RegexOption;

import net.sydalor.android.consent.ConsentProvider;
import net.sydalor.android.consent.ConsentStrings;
import net.sydalor.android.embed.EmbeddedHtmlData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.strings.ClassListReader;
import net.sydalor.android.tagged.StringUtils;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import net.sydalor.android.consent.DianomiConsentInjector;
import net.sydalor.android.video.HtmlContent;

public final class DianomiEmbedContent implements Function0 {
    public final String htmlContent;
    /**
     * Only its consentProvider is read, to fetch the current consent strings on each invoke.
     */
    public final DianomiConsentInjector consentData;
    /**
     * Passed through to the result, and also sets the ad flag for fragments the HTML check does
     * not recognise.
     */
    public final boolean hasAdConsent;
    public final String sourceName;
    public final boolean isSponsored;
    public final HtmlEmbedLinkBehavior linkBehavior;
    public final String linkUrl;
    /**
     * When true, no call-to-action text is produced, whatever the other inputs are.
     */
    public final boolean isInline;
    public final String ctaText;
    public final boolean isFullWidth;
    public final boolean isCompact;

    public DianomiEmbedContent(String htmlContent, DianomiConsentInjector consentData, boolean hasAdConsent, String sourceName, boolean isSponsored, HtmlEmbedLinkBehavior linkBehavior, String linkUrl, boolean isInline, String ctaText, boolean isFullWidth, boolean isCompact) {
        this.htmlContent = htmlContent;
        this.consentData = consentData;
        this.hasAdConsent = hasAdConsent;
        this.sourceName = sourceName;
        this.isSponsored = isSponsored;
        this.linkBehavior = linkBehavior;
        this.linkUrl = linkUrl;
        this.isInline = isInline;
        this.ctaText = ctaText;
        this.isFullWidth = isFullWidth;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke() {
        try {
            // Consent is fetched afresh on each call, so two calls can return different HTML if
            // consent changed in between. The hash key does not change, since it comes from this
            // input.
            String html = this.htmlContent;
            DianomiConsentInjector consentData = this.consentData;
            boolean hasAdConsent = this.hasAdConsent;
            String sourceName = this.sourceName;
            boolean isSponsored = this.isSponsored;
            HtmlEmbedLinkBehavior linkBehavior = this.linkBehavior;
            String linkUrl = this.linkUrl;
            boolean isInline = this.isInline;
            String ctaText = this.ctaText;
            boolean isFullWidth = this.isFullWidth;
            boolean isCompact = this.isCompact;
            if (html != null) {
                String str;
                withConsent:
                {
                    // Fragments that fail this check keep their HTML unchanged, and all consent
                    // work is skipped.
                    if (DianomiConsentInjector.isDianomiHtml(html)) {
                        ConsentStrings aVar = consentData.consentProvider.getConsent();
                        String tcf = aVar.tcf;
                        // Injection is skipped only when both strings are null or blank. One
                        // non-blank string is enough, and a blank but non-null partner is still
                        // written, e.g. tcf "" with gpp "x" gives {"tcf": "", "gpp": "x"}.
                        if (tcf == null || StringsKt.isBlank(tcf)) {
                            String gpp = aVar.gpp;
                            if (gpp == null || StringsKt.isBlank(gpp)) {
                                str = html;
                                break withConsent;
                            }
                        }
                        // For tcf a"b and a null gpp this builds {"tcf": "a\"b"}. With both
                        // present, the entries are joined by a comma and a space.
                        StringBuilder sb = new StringBuilder("{");
                        String tcfValue = aVar.tcf;
                        // 0 once an entry has been written, so the next one needs a separator
                        int i;
                        if (tcfValue != null) {
                            // Backslashes are escaped before quotes. In the other order, the
                            // backslash added in front of each quote would be doubled.
                            sb.append("\"tcf\": \"" + StringsKt.replace(StringsKt.replace(tcfValue, "\\", "\\\\", false), "\"", "\\\"", false) + "\"");
                            i = 0;
                        } else {
                            // 1 means nothing has been written yet, so gpp is appended without a
                            // leading comma.
                            i = 1;
                        }
                        String gppValue = aVar.gpp;
                        if (gppValue != null) {
                            if (i == 0) {
                                sb.append(", ");
                            }
                            sb.append("\"gpp\": \"" + StringsKt.replace(StringsKt.replace(gppValue, "\\", "\\\\", false), "\"", "\\\"", false) + "\"");
                        }
                        sb.append("}");
                        String consentJson = sb.toString();
                        RegexOption regexOption = RegexOption.IGNORE_CASE;
                        Intrinsics.checkNotNullParameter(regexOption, "option");
                        // Matches an existing consent attribute in either quote style, using the
                        // backreference to require the same closing quote. The lazy .*? stops at
                        // the first such quote, and without DOTALL a value spanning lines is not
                        // matched.
                        Pattern compile = Pattern.compile("data-dianomi-consent\\s*=\\s*(['\"]).*?\\1", regexOption.getValue() | Pattern.UNICODE_CASE);
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        String concat = "data-dianomi-consent='".concat(consentJson).concat("'");
                        Intrinsics.checkNotNullParameter(concat, "replacement");
                        // Every existing consent attribute is overwritten, not just the first.
                        str = compile.matcher(html).replaceAll(concat);
                        Intrinsics.checkNotNullExpressionValue(str, "replaceAll(...)");
                        // An unchanged string is taken to mean no attribute was found, so the code
                        // falls back to adding one to a container div.
                        if (str.equals(html)) {
                            RegexOption ignoreCase = RegexOption.IGNORE_CASE;
                            RegexOption dotMatchesAll = RegexOption.DOT_MATCHES_ALL;
                            Set<RegexOption> of = SetsKt.setOf(new RegexOption[]{ignoreCase, dotMatchesAll});
                            Intrinsics.checkNotNullParameter(of, "options");
                            int classFlags = 0;
                            // Folds the option set into Pattern flags, here CASE_INSENSITIVE
                            // combined with DOTALL.
                            for (RegexOption option : of) {
                                classFlags |= option.getValue();
                            }
                            // Group 1 captures everything inside the div tag after its name, and
                            // group 2 captures the quote that opens the class value. The class
                            // value must contain a token with the pattern's prefix followed by a
                            // hyphen or underscore.
                            Pattern classPattern = Pattern.compile("<div\\b([^>]*\\bclass\\s*=\\s*(['\"])[^'\"]*\\bdianomi[-_][^'\"]*\\2[^>]*)>", classFlags | Pattern.UNICODE_CASE);
                            Intrinsics.checkNotNullExpressionValue(classPattern, "compile(...)");
                            Matcher matcher = classPattern.matcher(html);
                            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                            // find returns the first match, and replaceFirst below rebuilds that
                            // one tag from its group 1, so only the first matching div gets the
                            // attribute.
                            MatchResult findMatchAt = new Regex(classPattern).find(html, 0);
                            if (findMatchAt != null) {
                                // The new attribute goes after the tag's existing attributes, just
                                // before its closing bracket, and is single-quoted so the JSON's
                                // double quotes need no escaping.
                                String replacement = StringUtils.concat("<div", (String) findMatchAt.getGroupValues().get(1),
                                        " data-dianomi-consent='", consentJson, "'>");
                                Intrinsics.checkNotNullParameter(replacement, "replacement");
                                // quoteReplacement keeps any backslashes or dollar signs in the
                                // JSON literal instead of treating them as group references.
                                str = classPattern.matcher(html).replaceFirst(Matcher.quoteReplacement(replacement));
                                Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                            } else {
                                Set<RegexOption> of2 = SetsKt.setOf(new RegexOption[]{ignoreCase, dotMatchesAll});
                                Intrinsics.checkNotNullParameter(of2, "options");
                                int idFlags = 0;
                                for (RegexOption option : of2) {
                                    idFlags |= option.getValue();
                                }
                                // Second fallback: a div carrying a data attribute whose name has
                                // the pattern's prefix, then any letters, digits, hyphens or
                                // underscores, and ends in id. With DOTALL on, its value may span
                                // lines.
                                Pattern idPattern = Pattern.compile("<div\\b([^>]*\\bdata-dianomi-[a-z0-9_-]*id\\s*=\\s*(['\"]).*?\\2[^>]*)>", idFlags | Pattern.UNICODE_CASE);
                                Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
                                Matcher idMatcher = idPattern.matcher(html);
                                Intrinsics.checkNotNullExpressionValue(idMatcher, "matcher(...)");
                                MatchResult idMatch = new Regex(idPattern).find(html, 0);
                                if (idMatch == null) {
                                    // With no consent attribute and no matching div, the HTML is
                                    // used as is, even though consent is present.
                                    str = html;
                                } else {
                                    String idReplacement = StringUtils.concat("<div", (String) idMatch.getGroupValues().get(1),
                                            " data-dianomi-consent='", consentJson, "'>");
                                    Intrinsics.checkNotNullParameter(idReplacement, "replacement");
                                    str = idPattern.matcher(html).replaceFirst(Matcher.quoteReplacement(idReplacement));
                                    Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                                }
                            }
                        }
                    } else {
                        str = html;
                    }
                }
                "[Dianomi]::ExternalContent: htmlContent: ".concat(str);
                LogTree.logArgs(new Object[0]);
                // The ad flag is set for fragments the HTML check recognises, or whenever ad
                // consent was given.
                boolean booleanValue = DianomiConsentInjector.isDianomiHtml(html) || hasAdConsent;
                // Clickable needs a link behaviour that allows it and a link URL that is neither
                // null nor blank.
                boolean clickable = linkBehavior != null && linkBehavior.isEmbedClickable() && linkUrl != null && !StringsKt.isBlank(linkUrl);
                // CTA text is kept only for a non-inline embed with non-blank text, a behaviour
                // that shows a CTA, and a non-blank link. For example, an inline embed always gets
                // null.
                String cta = isInline || ctaText == null || StringsKt.isBlank(ctaText) || linkBehavior == null || !linkBehavior.getShowsCta()
                        || linkUrl == null || StringsKt.isBlank(linkUrl) ? null : ctaText;
                // The data carries the possibly consent-injected HTML, while the key below is
                // hashed from the original input, so the key does not depend on the consent that
                // was injected.
                EmbeddedHtmlData embeddedHtmlData = new EmbeddedHtmlData(str, hasAdConsent, sourceName, isSponsored, booleanValue, clickable, cta, isFullWidth, isCompact);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = html.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] digest = messageDigest.digest(bytes);
                Intrinsics.checkNotNull(digest);
                int length = digest.length;
                String hexKey = "";
                // Each digest byte becomes two lowercase hex digits. A negative boxed byte prints
                // as its unsigned value, e.g. -1 gives ff, so the 32-byte SHA-256 digest yields a
                // 64-character key.
                for (int index = 0; index < length; index++) {
                    Object[] formatArgs = new Object[1];
                    byte b = digest[index];
                    StringBuilder n = ClassListReader.newBuilder(hexKey);
                    formatArgs[0] = b;
                    hexKey = n.append(String.format("%02x", Arrays.copyOf(formatArgs, 1))).toString();
                }
                return new HtmlContent(embeddedHtmlData, hexKey);
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as the original throwable, with nothing
            // logged or substituted.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing digest algorithm) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
