/*
 * Value holder pairing a map of queries with a list of errors, with equality, hashing and a
 * readable form all built from both fields.
 */
package net.sydalor.android.queryengine;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class QueryResult3 {
    public final Map queries;
    public final List errors;

    public QueryResult3(Map map, List list) {
        this.queries = map;
        this.errors = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryResult3)) {
            return false;
        }
        QueryResult3 queryResult3 = (QueryResult3) obj;
        if (!Intrinsics.areEqual((Object) this.queries, (Object) queryResult3.queries)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errors, (Object) queryResult3.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a queries hash of 2 and an errors hash of 5 give 2 * 31 + 5 = 67.
        return this.errors.hashCode() + (this.queries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Result(queries=");
        sb.append(this.queries);
        sb.append(", errors=");
        // Yields Result(queries=..., errors=...), with the list appended by StringUtils.appendList
        // and closed with a parenthesis.
        return StringUtils.appendList(sb, this.errors, ')');
    }
}
