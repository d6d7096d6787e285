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

/**
 * Builds the HtmlContent for an HTML embed. It injects consent strings into Dianomi markup, works
 * out clickability and the CTA, and keys the result by a SHA-256 hex of the input html. Returns
 * null when htmlContent is null.
 */
public final class DianomiEmbedContent implements Function0 {
    public final String htmlContent;
    public final DianomiConsentInjector consentData;
    public final boolean hasAdConsent;
    public final String sourceName;
    public final boolean isSponsored;
    public final HtmlEmbedLinkBehavior linkBehavior;
    public final String linkUrl;
    public final boolean isInline;
    public final String ctaText;
    public final boolean isFullWidth;
    public final boolean isCompact;

    public DianomiEmbedContent(String str, DianomiConsentInjector taskWrapper, boolean z, String str2, boolean z2, HtmlEmbedLinkBehavior htmlEmbedLinkBehavior, String str3, boolean z3, String str4, boolean z4, boolean z5) {
        this.htmlContent = str;
        this.consentData = taskWrapper;
        this.hasAdConsent = z;
        this.sourceName = str2;
        this.isSponsored = z2;
        this.linkBehavior = htmlEmbedLinkBehavior;
        this.linkUrl = str3;
        this.isInline = z3;
        this.ctaText = str4;
        this.isFullWidth = z4;
        this.isCompact = z5;
    }

    @Override
    public final Object invoke() {
        try {
            String str2 = this.htmlContent;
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
            if (str2 != null) {
                String str;
                withConsent:
                {
                    // Consent is injected only into Dianomi markup, and only when tcf or gpp is
                    // non-blank. Otherwise the html passes through unchanged.
                    if (DianomiConsentInjector.isDianomiHtml(str2)) {
                        ConsentStrings aVar = consentData.consentProvider.getConsent();
                        String str5 = aVar.tcf;
                        if (str5 == null || StringsKt.isBlank(str5)) {
                            String str6 = aVar.gpp;
                            if (str6 == null || StringsKt.isBlank(str6)) {
                                str = str2;
                                break withConsent;
                            }
                        }
                        // Builds a small JSON object. Backslashes are escaped before quotes so the
                        // backslash added for a quote is not doubled: a tcf of a"b gives {"tcf":
                        // "a\"b"}. A value that is blank but non-null is still written as an empty
                        // string when the other value is non-blank.
                        StringBuilder sb = new StringBuilder("{");
                        String str8 = aVar.tcf;
                        // 0 once an entry has been written, so the next one needs a separator
                        int i;
                        if (str8 != null) {
                            sb.append("\"tcf\": \"" + StringsKt.replace(StringsKt.replace(str8, "\\", "\\\\", false), "\"", "\\\"", false) + "\"");
                            i = 0;
                        } else {
                            i = 1;
                        }
                        String str9 = aVar.gpp;
                        if (str9 != null) {
                            if (i == 0) {
                                sb.append(", ");
                            }
                            sb.append("\"gpp\": \"" + StringsKt.replace(StringsKt.replace(str9, "\\", "\\\\", false), "\"", "\\\"", false) + "\"");
                        }
                        sb.append("}");
                        String sb2 = sb.toString();
                        RegexOption regexOption = RegexOption.IGNORE_CASE;
                        Intrinsics.checkNotNullParameter(regexOption, "option");
                        // First attempt: overwrite every existing data-dianomi-consent attribute,
                        // in either quote style and ignoring case. The backreference makes the
                        // closing quote match the opening one.
                        Pattern compile = Pattern.compile("data-dianomi-consent\\s*=\\s*(['\"]).*?\\1", regexOption.getValue() | Pattern.UNICODE_CASE);
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        String concat = "data-dianomi-consent='".concat(sb2).concat("'");
                        Intrinsics.checkNotNullParameter(concat, "replacement");
                        str = compile.matcher(str2).replaceAll(concat);
                        Intrinsics.checkNotNullExpressionValue(str, "replaceAll(...)");
                        // Unchanged output means no consent attribute existed, so one is added to
                        // the first suitable div instead.
                        if (str.equals(str2)) {
                            RegexOption regexOption2 = RegexOption.IGNORE_CASE;
                            RegexOption regexOption3 = RegexOption.DOT_MATCHES_ALL;
                            Set<RegexOption> of = SetsKt.setOf(new RegexOption[]{regexOption2, regexOption3});
                            Intrinsics.checkNotNullParameter(of, "options");
                            int i2 = 0;
                            for (RegexOption regexOption4 : of) {
                                i2 |= regexOption4.getValue();
                            }
                            // Second attempt: the first div whose class holds a token starting
                            // with dianomi- or dianomi_. Group 1 keeps its original attributes,
                            // and the consent attribute is added just before the closing '>'.
                            Pattern compile2 = Pattern.compile("<div\\b([^>]*\\bclass\\s*=\\s*(['\"])[^'\"]*\\bdianomi[-_][^'\"]*\\2[^>]*)>", i2 | Pattern.UNICODE_CASE);
                            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                            Matcher matcher = compile2.matcher(str2);
                            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                            MatchResult findMatchAt = new Regex(compile2).find(str2, 0);
                            if (findMatchAt != null) {
                                String replacement = StringUtils.concat("<div", (String) findMatchAt.getGroupValues().get(1),
                                        " data-dianomi-consent='", sb2, "'>");
                                Intrinsics.checkNotNullParameter(replacement, "replacement");
                                str = compile2.matcher(str2).replaceFirst(Matcher.quoteReplacement(replacement));
                                Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                            } else {
                                // Third attempt: the first div with a data-dianomi-…id attribute.
                                // If none matches, the html goes on without consent.
                                Set<RegexOption> of2 = SetsKt.setOf(new RegexOption[]{regexOption2, regexOption3});
                                Intrinsics.checkNotNullParameter(of2, "options");
                                int i3 = 0;
                                for (RegexOption regexOption5 : of2) {
                                    i3 |= regexOption5.getValue();
                                }
                                Pattern compile3 = Pattern.compile("<div\\b([^>]*\\bdata-dianomi-[a-z0-9_-]*id\\s*=\\s*(['\"]).*?\\2[^>]*)>", i3 | Pattern.UNICODE_CASE);
                                Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
                                Matcher matcher2 = compile3.matcher(str2);
                                Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
                                MatchResult findMatchAt2 = new Regex(compile3).find(str2, 0);
                                if (findMatchAt2 == null) {
                                    str = str2;
                                } else {
                                    String replacement2 = StringUtils.concat("<div", (String) findMatchAt2.getGroupValues().get(1),
                                            " data-dianomi-consent='", sb2, "'>");
                                    Intrinsics.checkNotNullParameter(replacement2, "replacement");
                                    str = compile3.matcher(str2).replaceFirst(Matcher.quoteReplacement(replacement2));
                                    Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                                }
                            }
                        }
                    } else {
                        str = str2;
                    }
                }
                "[Dianomi]::ExternalContent: htmlContent: ".concat(str);
                LogTree.logArgs(new Object[0]);
                // This flag is true for Dianomi markup even when hasAdConsent is false.
                boolean booleanValue = DianomiConsentInjector.isDianomiHtml(str2) || hasAdConsent;
                // The embed is clickable only if its link behavior allows it and a non-blank link
                // URL exists.
                boolean z = linkBehavior != null && linkBehavior.isEmbedClickable() && linkUrl != null && !StringsKt.isBlank(linkUrl);
                // CTA text is kept only for embeds that are not inline, whose behavior shows a
                // CTA, and which have non-blank CTA text and a non-blank link. Otherwise it is
                // null.
                String str7 = isInline || ctaText == null || StringsKt.isBlank(ctaText) || linkBehavior == null || !linkBehavior.getShowsCta()
                        || linkUrl == null || StringsKt.isBlank(linkUrl) ? null : ctaText;
                EmbeddedHtmlData embeddedHtmlData = new EmbeddedHtmlData(str, hasAdConsent, sourceName, isSponsored, booleanValue, z, str7, isFullWidth, isCompact);
                // The key hashes the original html, before consent injection, so it does not
                // change when the consent strings change. The 32 digest bytes give 64 lowercase
                // hex characters.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = str2.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] digest = messageDigest.digest(bytes);
                Intrinsics.checkNotNull(digest);
                int length = digest.length;
                String str12 = "";
                for (int i4 = 0; i4 < length; i4++) {
                    Object[] objArr3 = new Object[1];
                    byte b = digest[i4];
                    StringBuilder n = ClassListReader.newBuilder(str12);
                    objArr3[0] = b;
                    // Formatting a Byte with %02x prints it unsigned, so -1 becomes "ff", not a
                    // sign-extended value.
                    str12 = n.append(String.format("%02x", Arrays.copyOf(objArr3, 1))).toString();
                }
                return new HtmlContent(embeddedHtmlData, str12);
            }
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException leave here undeclared and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing digest algorithm) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
