/*
 * Defines an Apollo GraphQL query that asks a SearchResultsPage field for migrationResults by
 * path, item ids and lookup names, each entry shaped by the pagePromoFragment tree. Apollo takes
 * the operation text from document(), writes the variables through serializeVariables and decodes
 * the reply with the adapter from adapter(). The three variables are held as Apollo Optional
 * values. path is typed Present and is always written, while itemIds and lookupNames are written
 * only when Present. equals and hashCode compare the Optional wrappers themselves, so an Absent
 * variable differs from a Present that holds null.
 */
package net.sydalor.android.graphql;

import net.sydalor.android.responseadapters.SearchResultsPageWrapperAdapter;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Optional.Present;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.CompiledField;
import java.io.IOException;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import net.sydalor.android.schema.QueryType;

public final class BookmarkMigrationQuery implements com.apollographql.apollo.api.Query {
    /**
     * Absent leaves the key out of the request; Present writes it, even when it wraps null.
     */
    public final Optional itemIds;
    public final Optional lookupNames;

    /**
     * Typed as Present, so this variable cannot be left Absent, though it can still carry a null
     * string.
     */
    public final Present path;

    public BookmarkMigrationQuery(Present path, Optional itemIds, Optional lookupNames) {
        this.path = path;
        this.itemIds = itemIds;
        this.lookupNames = lookupNames;
    }

    @Override
    public final Adapter adapter() {
        // Parses the response's data object with SearchResultsPageWrapperAdapter; the false flag
        // leaves Apollo's object buffering off.
        return new ObjectAdapter(SearchResultsPageWrapperAdapter.INSTANCE, false);
    }

    @Override
    public final String document() {
        // pagePromoFragment selects authorName under the alias authorNames, so the response
        // carries that value under the key authorNames. Any fragment spread added here also needs
        // its fragment definition appended to this text.
        return "query BookmarkMigrationQuery($path: String, $itemIds: String, $lookupNames: String) { SearchResultsPage(path: $path, itemIds: $itemIds, lookupNames: $lookupNames) { migrationResults { __typename ...pagePromoFragment } } }  fragment htmlStringFragment on HtmlString { html }  fragment linkEnhancementFragment on LinkEnhancement { __typename contentId href target body graphqlPath graphqlQueryType }  fragment basicRteFragment on BasicRte { __typename ...htmlStringFragment ...linkEnhancementFragment }  fragment richTextHeadingEnhancementFragment on RichTextHeading { __typename htmlText }  fragment notARealNewsFragment on NotRealNewsRoundup { title url }  fragment imageFragment on Image { id typeId alt captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment authorSocialLinkFragment on SocialLink { body href itemType socialService }  fragment adSizeFragment on AdSize { label height width }  fragment adSizeMapFragment on AdSizeMap { minimumWindowSize adSizes { __typename ...adSizeFragment } }  fragment googleDfPAdModuleFragment on GoogleDfPAdModule { adId adIndex adModuleType adRefresh adSizeMapViews { __typename ...adSizeMapFragment } adSizeMaps adSizeViews { __typename ...adSizeFragment } adTimeout ampEnabled ampHeight gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ampMultiSizeValidation ampSizes ampWidth enableSticky gamTargetingKey gamTargetingValue hideOnDesktop hideOnMobile outOfPage androidPubmaticId iosPubmaticId sizes slot targetingMap }  fragment nativoAdFragment on NativoAd { adModuleType enableSticky nativoClass sectionUrl androidSectionUrl gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline iosSectionUrl }  fragment sponsoredAdFragment on SponsoredAd { description id typeId url toolTip sponsorCode serveAsAd target ad { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } media { __typename ...imageFragment } altMedia { __typename ...imageFragment } }  fragment pagePromoFragment on PagePromo { __typename title description descriptionRichText { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } id type typeId url authorNames: authorName authorUrl category categoryUrl eyebrow graphqlPath displayReadingTime readingTime graphqlQueryType itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId leadType primaryMediaType publishedTime target notRealNewsRoundupObject { __typename ...notARealNewsFragment } authorImage { __typename ...imageFragment } media { __typename ...imageFragment } socialLinks { items { __typename ...authorSocialLinkFragment } } sponsored { __typename ...sponsoredAdFragment } liveEvent }";
    }

    @Override
    public CompiledField rootField() {
        // Describes the root of the response as a field named data of the schema's query type.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    @Override
    public final String name() {
        return "BookmarkMigrationQuery";
    }

    @Override
    public final String id() {
        // Operation id that Apollo can send in place of the document when persisted queries are in
        // use.
        return "6ac912e6c1a42267749774d35fae54bca49ee4bde928391699d859efa31d3815";
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, boolean includeDefaults) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // path is written unconditionally, so every request contains this key.
        jsonWriter.name("path");
        new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, this.path);
        // Example: path Present("x"), itemIds Absent and lookupNames Present(null) produce path
        // "x" and lookupNames null, with no itemIds key.
        if (this.itemIds instanceof Present) {
            jsonWriter.name("itemIds");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, (Present) this.itemIds);
        }
        if (this.lookupNames instanceof Present) {
            jsonWriter.name("lookupNames");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, (Present) this.lookupNames);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkMigrationQuery)) {
            return false;
        }
        BookmarkMigrationQuery bookmarkMigrationQuery = (BookmarkMigrationQuery) obj;
        // Each Optional is compared with its own equals, so all three fields must be non-null here
        // and in hashCode.
        if (this.path.equals(bookmarkMigrationQuery.path) && this.itemIds.equals(bookmarkMigrationQuery.itemIds) && this.lookupNames.equals(bookmarkMigrationQuery.lookupNames)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((this.path.hashCode() * 31) + this.itemIds.hashCode()) * 31) + this.lookupNames.hashCode();
    }

    @Override
    public final String toString() {
        return "BookmarkMigrationQuery(path=" + this.path + ", itemIds=" + this.itemIds + ", lookupNames=" + this.lookupNames + ')';
    }
}
