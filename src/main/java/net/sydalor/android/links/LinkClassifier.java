/*
 * Sorts a URL string into MailToLink, ExternalLink or InternalLink by substring tests. classify
 * checks mailto first, then a fixed set of social domains, then the internal hosts, and falls back
 * to external. isInternalHost and hasInternalHost give the same answer through different loops.
 */
package net.sydalor.android.links;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LinkClassifier {
    /**
     * Entries are matched as plain substrings, so any string containing one, such as a longer host
     * ending in one of them, counts as internal.
     */
    public static final ArrayList<String> internalHosts = CollectionsKt.arrayListOf("site.example", "www.site.example", "origin.staging.site.example", "staging.site.example");

    public static final boolean isInternalHost(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ArrayList internalHosts2 = internalHosts;
        // The list is always a Collection, so this guard only skips the loop when the list is
        // empty, giving false.
        if (!(internalHosts2 instanceof Collection) || !internalHosts2.isEmpty()) {
            Iterator it = internalHosts2.iterator();
            while (it.hasNext()) {
                // StringsKt.contains is called with false here, while the social-domain check passes
                // true.
                if (StringsKt.contains(str, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasInternalHost(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Iterator it = internalHosts.iterator();
        boolean z = false;
        while (it.hasNext()) {
            // Keeps scanning after a match, so the result is true when at least one host occurs
            // anywhere in the string.
            if (StringsKt.contains(str, (String) it.next(), false)) {
                z = true;
            }
        }
        return z;
    }

    public static final Link classify(String str) {
        // Case-sensitive, so "MAILTO:a@b" is not caught here and falls through to the later
        // checks.
        if (StringsKt.contains(str, "mailto:", false)) {
            return new MailToLink(str);
        }
        for (String socialDomain : CollectionsKt.listOf(new String[]{"facebook.com", "linkedin.com", "x.com", "twitter.com", "tumblr.com", "bsky.app", "pinterest.com", "reddit.com"})) {
            // Runs before the internal-host test, so a string that contains both a social domain
            // and an internal host is classified as ExternalLink.
            if (StringsKt.contains(str, socialDomain, true)) {
                return new ExternalLink(str);
            }
        }
        if (hasInternalHost(str)) {
            return new InternalLink(str);
        }
        return new ExternalLink(str);
    }
}
