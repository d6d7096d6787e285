/*
 * Holds the parsed data of a query whose root "SearchResultsPage" object is read as
 * MigrationResults. Equality, hashing and the text form all delegate to that one nullable field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of the bookmark migration query: the "SearchResultsPage" object, null when absent.
 */
public final class SearchResultsPageWrapper implements Query.Data {
    public final MigrationResults searchResults;

    public SearchResultsPageWrapper(MigrationResults searchResults) {
        this.searchResults = searchResults;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultsPageWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchResults, ((SearchResultsPageWrapper) other).searchResults);
    }

    public int hashCode() {
        return this.searchResults == null ? 0 : this.searchResults.hashCode();
    }

    public String toString() {
        // The label prints the response key SearchResultsPage rather than the Java field name
        // searchResults.
        return "Data(SearchResultsPage=" + this.searchResults + ")";
    }
}
