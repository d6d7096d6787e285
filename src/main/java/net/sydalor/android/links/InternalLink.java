/*
 * Wraps a link string that LinkClassifier found to contain one of its internal hosts. Equality and
 * hashing rest on the string and the exact class.
 */
package net.sydalor.android.links;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class InternalLink extends Link {
    public final String link;

    public InternalLink(String link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalLink)) {
            return false;
        }
        // Equal only when both are InternalLink and their strings match exactly, so an
        // ExternalLink with the same text differs.
        return Intrinsics.areEqual(this.link, ((InternalLink) other).link);
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndFinish(new StringBuilder("InternalLink(link="), this.link, ')');
    }
}
