/*
 * Holds the parsed data of a query whose only root field is "SearchResultsPage", kept as a
 * SearchResultsPage object. Equality, hashing and the text form all go through that one nullable
 * field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of the search results page query: the "SearchResultsPage" object, null when
 * absent.
 */
public final class SearchResultsPageData implements Query.Data {
    public final SearchResultsPage searchResultsPage;

    public SearchResultsPageData(SearchResultsPage searchResultsPage) {
        this.searchResultsPage = searchResultsPage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultsPageData)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchResultsPage, ((SearchResultsPageData) other).searchResultsPage);
    }

    public int hashCode() {
        // A null page hashes to 0, so two instances built from responses without the object are
        // equal and hash alike.
        return this.searchResultsPage == null ? 0 : this.searchResultsPage.hashCode();
    }

    public String toString() {
        return "Data(SearchResultsPage=" + this.searchResultsPage + ")";
    }
}
