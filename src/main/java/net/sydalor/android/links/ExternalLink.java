/*
 * Wraps a link string that LinkClassifier returns for social domains and for anything it does not
 * treat as mailto or internal. Equality and hashing rest on the string and the exact class.
 */
package net.sydalor.android.links;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class ExternalLink extends Link {
    public final String link;

    public ExternalLink(String link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalLink)) {
            return false;
        }
        // Equal only when both are ExternalLink and their strings match exactly, case included, so
        // an InternalLink with the same text differs.
        return Intrinsics.areEqual(this.link, ((ExternalLink) other).link);
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndFinish(new StringBuilder("ExternalLink(link="), this.link, ')');
    }
}
