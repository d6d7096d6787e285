/*
 * Holds the full set of query definitions decoded from serialized input: named queries as
 * FunctionCall values, several string lookup tables, the optional ahoCorasickLookup and
 * subexpressionsLookup tables, event segments and state-sync replays. It is built through the
 * bitmask constructor that QueryDefinitionsSerializer calls after decoding, which checks the
 * required fields and sets absent optional ones to null. equals, hashCode and toString cover all
 * eight fields in declaration order.
 */
package net.sydalor.android.interpreter;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.internal.PluginExceptionsKt;
import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class QueryDefinitions {
    public static final QueryDefinitionsCompanion Companion = new QueryDefinitionsCompanion();
    /**
     * Maps query names to FunctionCall values; decoding uses a LinkedHashMap serializer, so input
     * order is kept.
     */
    public final Map queries;
    public final List literalsLookup;
    public final List eventsLookup;
    public final List propertiesLookup;
    /**
     * Null when the input lacked this element, otherwise a list of lists of string-keyed maps.
     */
    public final List ahoCorasickLookup;
    public final Map eventSegments;
    public final List stateSyncReplays;
    /**
     * Null when the input lacked this element, otherwise QValues decoded through QValueSerializer.
     */
    public final List subexpressionsLookup;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryDefinitions)) {
            return false;
        }
        QueryDefinitions queryDefinitions = (QueryDefinitions) obj;
        if (!Intrinsics.areEqual(this.queries, queryDefinitions.queries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.literalsLookup, queryDefinitions.literalsLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventsLookup, queryDefinitions.eventsLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.propertiesLookup, queryDefinitions.propertiesLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ahoCorasickLookup, queryDefinitions.ahoCorasickLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventSegments, queryDefinitions.eventSegments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateSyncReplays, queryDefinitions.stateSyncReplays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subexpressionsLookup, queryDefinitions.subexpressionsLookup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from queries' hash times 31 and passes it with multiplier 31 to
        // HashUtils.combineHash for literalsLookup, eventsLookup and propertiesLookup in turn.
        int hashCode = HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(this.queries.hashCode() * 31, 31, this.literalsLookup), 31, this.eventsLookup), 31, this.propertiesLookup);
        List list = this.ahoCorasickLookup;
        // The two optional lists contribute 0 when null instead of having hashCode called on them,
        // so an object missing either table can still be hashed.
        int f = HashUtils.combineHash(StringUtils.addHashCode((hashCode + (list == null ? 0 : list.hashCode())) * 31, 31, this.eventSegments), 31, this.stateSyncReplays);
        List list2 = this.subexpressionsLookup;
        return f + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryDefinitions(queries=");
        sb.append(this.queries);
        sb.append(", literalsLookup=");
        sb.append(this.literalsLookup);
        sb.append(", eventsLookup=");
        sb.append(this.eventsLookup);
        sb.append(", propertiesLookup=");
        sb.append(this.propertiesLookup);
        sb.append(", ahoCorasickLookup=");
        sb.append(this.ahoCorasickLookup);
        sb.append(", eventSegments=");
        sb.append(this.eventSegments);
        sb.append(", stateSyncReplays=");
        sb.append(this.stateSyncReplays);
        sb.append(", subexpressionsLookup=");
        return StringUtils.appendAndClose(sb, this.subexpressionsLookup, ')');
    }

    // Used by the generated serializer; ahoCorasickLookup (bit 4) and subexpressionsLookup (bit 7) are optional.
    public QueryDefinitions(int i, Map queries, List literalsLookup, List eventsLookup, List propertiesLookup, List ahoCorasickLookup, Map eventSegments, List stateSyncReplays, List subexpressionsLookup) {
        // 111 is binary 1101111: the bits for queries, literalsLookup, eventsLookup,
        // propertiesLookup, eventSegments and stateSyncReplays, leaving out 16 and 128. Example:
        // input lacking only stateSyncReplays gives i = 191, and 191 & 111 = 47, not 111, so a
        // missing-field exception is thrown.
        if (111 != (i & 111)) {
            PluginExceptionsKt.throwMissingFieldException(i, 111, QueryDefinitionsSerializer.shared.getDescriptor());
            throw null;
        }
        this.queries = queries;
        this.literalsLookup = literalsLookup;
        this.eventsLookup = eventsLookup;
        this.propertiesLookup = propertiesLookup;
        // A clear bit 16 means the element never appeared, so the field is null whatever argument
        // was passed.
        if ((i & 16) == 0) {
            this.ahoCorasickLookup = null;
        } else {
            this.ahoCorasickLookup = ahoCorasickLookup;
        }
        this.eventSegments = eventSegments;
        this.stateSyncReplays = stateSyncReplays;
        // The same rule applies to bit 128 for subexpressionsLookup.
        if ((i & 128) == 0) {
            this.subexpressionsLookup = null;
        } else {
            this.subexpressionsLookup = subexpressionsLookup;
        }
    }
}
