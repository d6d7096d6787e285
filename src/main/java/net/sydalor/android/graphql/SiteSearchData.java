/*
 * Holds the parsed data of a site search query, keeping its "SearchResultsPage" object as a
 * SearchResultsPage2. Equality, hashing and the text form delegate to that nullable field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response data of the site search query: its "SearchResultsPage" object, null when absent.
 */
public final class SiteSearchData implements Query.Data {
    public final SearchResultsPage2 page;

    public SiteSearchData(SearchResultsPage2 page) {
        this.page = page;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteSearchData)) {
            return false;
        }
        return Intrinsics.areEqual(this.page, ((SiteSearchData) other).page);
    }

    public int hashCode() {
        // A null page hashes to 0, consistent with areEqual on two nulls.
        return this.page == null ? 0 : this.page.hashCode();
    }

    public String toString() {
        return "Data(SearchResultsPage=" + this.page + ")";
    }
}
