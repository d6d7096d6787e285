/*
 * Groups five lookup tables into one value with field-by-field equality, hashing and a text form.
 * equals compares the fields in declaration order and stops at the first difference, and hashCode
 * covers the same five fields, so equal objects hash alike.
 */
package net.sydalor.android.interpreter;

import java.util.List;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Lookups {
    public final List literalsLookup;
    public final List eventsLookup;
    public final List propertiesLookup;
    public final List ahoCorasickLookup;
    public final SubexpressionsLookup subexpressionsLookup;

    public Lookups(List literalsLookup, List eventsLookup, List propertiesLookup, List ahoCorasickLookup, SubexpressionsLookup subexpressionsLookup) {
        this.literalsLookup = literalsLookup;
        this.eventsLookup = eventsLookup;
        this.propertiesLookup = propertiesLookup;
        this.ahoCorasickLookup = ahoCorasickLookup;
        this.subexpressionsLookup = subexpressionsLookup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Lookups)) {
            return false;
        }
        Lookups lookups = (Lookups) obj;
        if (!Intrinsics.areEqual(this.literalsLookup, lookups.literalsLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventsLookup, lookups.eventsLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertiesLookup, lookups.propertiesLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ahoCorasickLookup, lookups.ahoCorasickLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subexpressionsLookup, lookups.subexpressionsLookup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from literalsLookup's hash times 31, passes the result with multiplier 31 to
        // HashUtils.combineHash for eventsLookup, propertiesLookup and ahoCorasickLookup in turn,
        // then adds subexpressionsLookup's hash; literalsLookup and subexpressionsLookup have
        // hashCode called on them directly, so neither may be null here.
        return this.subexpressionsLookup.hashCode() + HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(this.literalsLookup.hashCode() * 31, 31, this.eventsLookup), 31, this.propertiesLookup), 31, this.ahoCorasickLookup);
    }

    @Override
    public final String toString() {
        return "Lookups(literalsLookup=" + this.literalsLookup + ", eventsLookup=" + this.eventsLookup + ", propertiesLookup=" + this.propertiesLookup + ", ahoCorasickLookup=" + this.ahoCorasickLookup + ", subexpressionsLookup=" + this.subexpressionsLookup + ")";
    }

}
