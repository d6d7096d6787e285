/*
 * Immutable value for one page of search results: paging counters and links, descriptive text, two
 * spotlight display flags, and the results and spotlights lists. Its field names match the
 * selection set requested by SiteSearchQuery's document. Every field takes part in equals and
 * hashCode, compared and folded in declaration order.
 */
package net.sydalor.android.graphql;

import java.util.List;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsPage2 {
    /**
     * The numeric paging fields are boxed Doubles, so each can be null when the response omits it.
     */
    public final Double count;
    public final String nextPage;
    public final Double pageCount;
    public final Double pageNumber;
    public final String previousPage;
    public final String pageDisplayDate;
    public final String query;
    public final String description;
    public final String title;
    public final String id;
    /**
     * These two flags are primitive and therefore always present, unlike the other fields.
     */
    public final boolean hideSpotlightDescription;
    public final boolean hideSpotlightImage;
    /**
     * Untyped lists. Equality and hashing delegate to the list implementations, so element order
     * matters.
     */
    public final List results;
    public final List spotlights;

    /**
     * No argument is validated. Any reference field, including both lists, may be null.
     */
    public SearchResultsPage2(
            Double count,
            String nextPage,
            Double pageCount,
            Double pageNumber,
            String previousPage,
            String pageDisplayDate,
            String query,
            String description,
            String title,
            String id,
            boolean hideSpotlightDescription,
            boolean hideSpotlightImage,
            List results,
            List spotlights) {
        this.count = count;
        this.nextPage = nextPage;
        this.pageCount = pageCount;
        this.pageNumber = pageNumber;
        this.previousPage = previousPage;
        this.pageDisplayDate = pageDisplayDate;
        this.query = query;
        this.description = description;
        this.title = title;
        this.id = id;
        this.hideSpotlightDescription = hideSpotlightDescription;
        this.hideSpotlightImage = hideSpotlightImage;
        this.results = results;
        this.spotlights = spotlights;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsPage2)) {
            return false;
        }
        SearchResultsPage2 searchResultsPage = (SearchResultsPage2) obj;
        // areEqual compares with equals after a null check. For Doubles this means NaN equals NaN,
        // while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(count, searchResultsPage.count) || !Intrinsics.areEqual(nextPage, searchResultsPage.nextPage) || !Intrinsics.areEqual(pageCount, searchResultsPage.pageCount) || !Intrinsics.areEqual(pageNumber, searchResultsPage.pageNumber) || !Intrinsics.areEqual(previousPage, searchResultsPage.previousPage) || !Intrinsics.areEqual(pageDisplayDate, searchResultsPage.pageDisplayDate) || !Intrinsics.areEqual(query, searchResultsPage.query) || !Intrinsics.areEqual(description, searchResultsPage.description) || !Intrinsics.areEqual(title, searchResultsPage.title) || !Intrinsics.areEqual(id, searchResultsPage.id) || hideSpotlightDescription != searchResultsPage.hideSpotlightDescription || hideSpotlightImage != searchResultsPage.hideSpotlightImage || !Intrinsics.areEqual(results, searchResultsPage.results) || !Intrinsics.areEqual(spotlights, searchResultsPage.spotlights)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Unlike the wrappers, the hash starts from count with no typename. An all-null page with
        // both flags false starts as 0, becoming 0 * 31 = 0 after this line.
        int result = (count == null ? 0 : count.hashCode()) * 31;
        result = (result + (nextPage == null ? 0 : nextPage.hashCode())) * 31;
        result = (result + (pageCount == null ? 0 : pageCount.hashCode())) * 31;
        result = (result + (pageNumber == null ? 0 : pageNumber.hashCode())) * 31;
        result = (result + (previousPage == null ? 0 : previousPage.hashCode())) * 31;
        result = (result + (pageDisplayDate == null ? 0 : pageDisplayDate.hashCode())) * 31;
        result = (result + (query == null ? 0 : query.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        // folds both boolean flags into the running hash
        result = HashUtils.combineBoolean(HashUtils.combineBoolean((result + (id == null ? 0 : id.hashCode())) * 31, 31,
                hideSpotlightDescription), 31, hideSpotlightImage);
        // The lists are folded after the flags. A null list contributes 0, and an empty list
        // contributes its own hash, so null and empty hash differently.
        result = (result + (results == null ? 0 : results.hashCode())) * 31;
        return result + (spotlights == null ? 0 : spotlights.hashCode());
    }

    public String toString() {
        return "SearchResultsPage(count=" + count + ", nextPage=" + nextPage + ", pageCount=" + pageCount + ", pageNumber=" + pageNumber + ", previousPage=" + previousPage + ", pageDisplayDate=" + pageDisplayDate + ", query=" + query + ", description=" + description + ", title=" + title + ", id=" + id + ", hideSpotlightDescription=" + hideSpotlightDescription + ", hideSpotlightImage=" + hideSpotlightImage + ", results=" + results + ", spotlights=" + spotlights + ')';
    }
}
