/*
 * Pairs a list of unparsed entries with a LinkedHashMap of parsed ones, giving value equality,
 * hashing and a text form over both fields.
 */
package net.sydalor.android.interpreter;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubexpressionsLookup {
    public final List unparsed;
    public final LinkedHashMap parsed;

    public SubexpressionsLookup(List unparsed, LinkedHashMap parsed) {
        this.unparsed = unparsed;
        this.parsed = parsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SubexpressionsLookup)) {
            SubexpressionsLookup subexpressionsLookup = (SubexpressionsLookup) obj;
            // unparsed is compared through Intrinsics.areEqual and parsed through equals directly;
            // LinkedHashMap equality ignores insertion order.
            return Intrinsics.areEqual(this.unparsed, subexpressionsLookup.unparsed) && this.parsed.equals(subexpressionsLookup.parsed);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times unparsed's hash plus parsed's hash, so objects that are equal hash
        // alike.
        return this.parsed.hashCode() + (this.unparsed.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SubexpressionsLookup(unparsed=" + this.unparsed + ", parsed=" + this.parsed + ")";
    }
}
