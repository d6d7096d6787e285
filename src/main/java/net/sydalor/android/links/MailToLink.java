/*
 * Wraps a link string that LinkClassifier found to contain "mailto:". Equality and hashing rest on
 * the string and the exact class.
 */
package net.sydalor.android.links;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class MailToLink extends Link {
    public final String link;

    public MailToLink(String link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailToLink)) {
            return false;
        }
        // Equal only when both are MailToLink and their strings match exactly, so the same text in
        // another Link subtype differs.
        return Intrinsics.areEqual(this.link, ((MailToLink) other).link);
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndFinish(new StringBuilder("MailToLink(link="), this.link, ')');
    }
}
