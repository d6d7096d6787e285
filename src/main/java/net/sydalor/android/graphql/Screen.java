/*
 * Holds one page-level result: fifteen scalar fields (fourteen strings and one Double) plus a list
 * of main entries, a Sponsored block and a Trending block. It does no parsing or validation of its
 * own; values arrive through the constructor and are read straight from the public final fields.
 * Equality, hashing and printing all walk the fields in constructor order, typeName first and
 * trending last. A new field has to be added to all three methods to keep them consistent.
 */
package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Screen {
    /**
     * Declared ahead of the scalar fields, but the constructor takes main, sponsored and trending
     * last, and equals, hashCode and toString follow the constructor order.
     */
    public final List main;
    public final Sponsored sponsored;
    public final Trending trending;
    public final String typeName;
    public final String canonicalLink;
    public final String contentId;
    public final String title;
    public final String description;
    public final String pageDisplayDate;
    public final String id;
    public final String pageTypeName;
    public final String typeId;
    public final String feedLink;
    /**
     * A boxed Double, so absence is null rather than a number; hashCode maps null to 0.
     */
    public final Double headerStickyTimeMs;
    public final String jsonLinkedData;
    public final String language;
    public final String manifestLink;
    public final String searchAction;

    /**
     * Assigns every argument unchanged; no parameter is null-checked, and the list reference is
     * kept as passed rather than copied.
     */
    public Screen(String typeName, String canonicalLink, String contentId, String title, String description, String pageDisplayDate, String id, String pageTypeName, String typeId, String feedLink, Double headerStickyTimeMs, String jsonLinkedData, String language, String manifestLink, String searchAction, List main, Sponsored sponsored, Trending trending) {
        this.typeName = typeName;
        this.canonicalLink = canonicalLink;
        this.contentId = contentId;
        this.title = title;
        this.description = description;
        this.pageDisplayDate = pageDisplayDate;
        this.id = id;
        this.pageTypeName = pageTypeName;
        this.typeId = typeId;
        this.feedLink = feedLink;
        this.headerStickyTimeMs = headerStickyTimeMs;
        this.jsonLinkedData = jsonLinkedData;
        this.language = language;
        this.manifestLink = manifestLink;
        this.searchAction = searchAction;
        this.main = main;
        this.sponsored = sponsored;
        this.trending = trending;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Screen)) {
            return false;
        }
        Screen screen = (Screen) other;
        // Checks all eighteen fields in constructor order with areEqual. The list is compared by
        // its own equals, and the Sponsored and Trending parts by their equals, which look at type
        // name and fragment.
        return Intrinsics.areEqual(this.typeName, screen.typeName) && Intrinsics.areEqual(this.canonicalLink, screen.canonicalLink) && Intrinsics.areEqual(this.contentId, screen.contentId) && Intrinsics.areEqual(this.title, screen.title) && Intrinsics.areEqual(this.description, screen.description) && Intrinsics.areEqual(this.pageDisplayDate, screen.pageDisplayDate) && Intrinsics.areEqual(this.id, screen.id) && Intrinsics.areEqual(this.pageTypeName, screen.pageTypeName) && Intrinsics.areEqual(this.typeId, screen.typeId) && Intrinsics.areEqual(this.feedLink, screen.feedLink) && Intrinsics.areEqual(this.headerStickyTimeMs, screen.headerStickyTimeMs) && Intrinsics.areEqual(this.jsonLinkedData, screen.jsonLinkedData) && Intrinsics.areEqual(this.language, screen.language) && Intrinsics.areEqual(this.manifestLink, screen.manifestLink) && Intrinsics.areEqual(this.searchAction, screen.searchAction) && Intrinsics.areEqual(this.main, screen.main) && Intrinsics.areEqual(this.sponsored, screen.sponsored) && Intrinsics.areEqual(this.trending, screen.trending);
    }

    public int hashCode() {
        // Starts from typeName's hash and folds each later field in as (acc + h) * 31, with a null
        // field adding 0; the last field, trending, is added without a final multiply.
        int result = this.typeName.hashCode();
        // If every field after typeName is null, the result is h(typeName) multiplied by 31
        // seventeen times, wrapping on int overflow.
        int withTypeName = result * 31;
        String canonicalLink = this.canonicalLink;
        int withCanonicalLink = (withTypeName + (canonicalLink == null ? 0 : canonicalLink.hashCode())) * 31;
        String contentId = this.contentId;
        int withContentId = (withCanonicalLink + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String title = this.title;
        int withTitle = (withContentId + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withTitle + (description == null ? 0 : description.hashCode())) * 31;
        String pageDisplayDate = this.pageDisplayDate;
        int withPageDisplayDate = (withDescription + (pageDisplayDate == null ? 0 : pageDisplayDate.hashCode())) * 31;
        String id = this.id;
        int withId = (withPageDisplayDate + (id == null ? 0 : id.hashCode())) * 31;
        String pageTypeName = this.pageTypeName;
        int withPageTypeName = (withId + (pageTypeName == null ? 0 : pageTypeName.hashCode())) * 31;
        String typeId = this.typeId;
        int withTypeId = (withPageTypeName + (typeId == null ? 0 : typeId.hashCode())) * 31;
        String feedLink = this.feedLink;
        int withFeedLink = (withTypeId + (feedLink == null ? 0 : feedLink.hashCode())) * 31;
        Double headerStickyTimeMs = this.headerStickyTimeMs;
        int withHeaderStickyTimeMs = (withFeedLink + (headerStickyTimeMs == null ? 0 : headerStickyTimeMs.hashCode())) * 31;
        String jsonLinkedData = this.jsonLinkedData;
        int withJsonLinkedData = (withHeaderStickyTimeMs + (jsonLinkedData == null ? 0 : jsonLinkedData.hashCode())) * 31;
        String language = this.language;
        int withLanguage = (withJsonLinkedData + (language == null ? 0 : language.hashCode())) * 31;
        String manifestLink = this.manifestLink;
        int withManifestLink = (withLanguage + (manifestLink == null ? 0 : manifestLink.hashCode())) * 31;
        String searchAction = this.searchAction;
        int withSearchAction = (withManifestLink + (searchAction == null ? 0 : searchAction.hashCode())) * 31;
        List main = this.main;
        // main contributes its list hash, which depends on every element and on their order.
        int withMain = (withSearchAction + (main == null ? 0 : main.hashCode())) * 31;
        Sponsored sponsored = this.sponsored;
        int withSponsored = (withMain + (sponsored == null ? 0 : sponsored.hashCode())) * 31;
        Trending trending = this.trending;
        // This step writes the null test as != null, unlike the earlier steps, but the effect is
        // the same: null adds 0.
        return withSponsored + (trending != null ? trending.hashCode() : 0);
    }

    public String toString() {
        String typeName = this.typeName;
        String canonicalLink = this.canonicalLink;
        String contentId = this.contentId;
        String title = this.title;
        String description = this.description;
        String pageDisplayDate = this.pageDisplayDate;
        String id = this.id;
        String pageTypeName = this.pageTypeName;
        String typeId = this.typeId;
        String feedLink = this.feedLink;
        Double headerStickyTimeMs = this.headerStickyTimeMs;
        String jsonLinkedData = this.jsonLinkedData;
        String language = this.language;
        String manifestLink = this.manifestLink;
        String searchAction = this.searchAction;
        List main = this.main;
        Sponsored sponsored = this.sponsored;
        Trending trending = this.trending;
        // Prints typeName under the label __typename and every other field under its own name, in
        // constructor order.
        return "Screen(__typename=" + typeName + ", canonicalLink=" + canonicalLink + ", contentId=" + contentId + ", title=" + title + ", description=" + description + ", pageDisplayDate=" + pageDisplayDate + ", id=" + id + ", pageTypeName=" + pageTypeName + ", typeId=" + typeId + ", feedLink=" + feedLink + ", headerStickyTimeMs=" + headerStickyTimeMs + ", jsonLinkedData=" + jsonLinkedData + ", language=" + language + ", manifestLink=" + manifestLink + ", searchAction=" + searchAction + ", main=" + main + ", sponsored=" + sponsored + ", trending=" + trending + ")";
    }
}
