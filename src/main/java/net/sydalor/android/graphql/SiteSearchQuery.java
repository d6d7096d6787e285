/*
 * Describes one GraphQL search operation for the Apollo client. It carries the path and q
 * variables and supplies the full query text with every fragment it spreads. It also provides a
 * fixed operation id and name, the root field, and the adapter that turns the response into data.
 * serializeVariables writes the variables as JSON name/value pairs: path is always emitted, and q
 * only when supplied. equals and hashCode depend solely on the two variables, so queries with
 * equal inputs compare equal.
 */
package net.sydalor.android.graphql;

import net.sydalor.android.responseadapters.SearchResultsPageAdapter2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Optional.Present;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.CompiledField;
import java.io.IOException;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import net.sydalor.android.schema.QueryType;

public final class SiteSearchQuery implements Query {
    /**
     * Typed as Present, so a path value is always supplied. The string inside may still be null,
     * because it is written through the nullable string adapter.
     */
    public final Present path;
    /**
     * May be Optional.Absent. In that case the q variable is left out of the request JSON rather
     * than sent as null.
     */
    public final Optional q;

    /**
     * Callers must pass non-null wrappers, because equals, hashCode and serializeVariables all
     * call methods on both fields.
     */
    public SiteSearchQuery(Present path, Optional q) {
        this.path = path;
        this.q = q;
    }

    public final Adapter adapter() {
        // The page adapter is wrapped in an ObjectAdapter. The false flag selects unbuffered
        // reading of the data object.
        return new ObjectAdapter(SearchResultsPageAdapter2.INSTANCE, false);
    }

    public final String document() {
        // The operation declares both variables as nullable String and passes them to
        // SearchResultsPage as path and q. Every fragment spread in the selection, including
        // nested spreads such as adSizeFragment inside adSizeMapFragment, is appended so the text
        // is self-contained. Adding a field or fragment spread here means the response adapter
        // must read it too.
        return "query SiteSearchQuery($path: String, $q: String) { SearchResultsPage(path: $path, q: $q) { count nextPage pageCount pageNumber previousPage pageDisplayDate query description title id hideSpotlightDescription hideSpotlightImage results { __typename ...pagePromoFragment } spotlights { __typename ...pagePromoModuleFragment } } }  fragment htmlStringFragment on HtmlString { html }  fragment linkEnhancementFragment on LinkEnhancement { __typename contentId href target body graphqlPath graphqlQueryType }  fragment basicRteFragment on BasicRte { __typename ...htmlStringFragment ...linkEnhancementFragment }  fragment richTextHeadingEnhancementFragment on RichTextHeading { __typename htmlText }  fragment notARealNewsFragment on NotRealNewsRoundup { title url }  fragment imageFragment on Image { id typeId alt captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment authorSocialLinkFragment on SocialLink { body href itemType socialService }  fragment adSizeFragment on AdSize { label height width }  fragment adSizeMapFragment on AdSizeMap { minimumWindowSize adSizes { __typename ...adSizeFragment } }  fragment googleDfPAdModuleFragment on GoogleDfPAdModule { adId adIndex adModuleType adRefresh adSizeMapViews { __typename ...adSizeMapFragment } adSizeMaps adSizeViews { __typename ...adSizeFragment } adTimeout ampEnabled ampHeight gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ampMultiSizeValidation ampSizes ampWidth enableSticky gamTargetingKey gamTargetingValue hideOnDesktop hideOnMobile outOfPage androidPubmaticId iosPubmaticId sizes slot targetingMap }  fragment nativoAdFragment on NativoAd { adModuleType enableSticky nativoClass sectionUrl androidSectionUrl gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline iosSectionUrl }  fragment sponsoredAdFragment on SponsoredAd { description id typeId url toolTip sponsorCode serveAsAd target ad { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } media { __typename ...imageFragment } altMedia { __typename ...imageFragment } }  fragment pagePromoFragment on PagePromo { __typename title description descriptionRichText { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } id type typeId url authorNames: authorName authorUrl category categoryUrl eyebrow graphqlPath displayReadingTime readingTime graphqlQueryType itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId leadType primaryMediaType publishedTime target notRealNewsRoundupObject { __typename ...notARealNewsFragment } authorImage { __typename ...imageFragment } media { __typename ...imageFragment } socialLinks { items { __typename ...authorSocialLinkFragment } } sponsored { __typename ...sponsoredAdFragment } liveEvent }  fragment titleIconFragment on Icon { icon { entries { key value } } }  fragment promoDescriptionFragment on PromoDescription { event year }  fragment pagePromoModuleFragment on PagePromoModule { id descriptionV2 { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } graphqlPath graphqlQueryType type typeId url moduleTitle titleIcon { __typename ...titleIconFragment } anchorId appPromoModuleStyle authorUrl category categoryUrl ctaButtonText ctaUrl eyebrow publishedTime gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline authorName promoDescription promoDescriptionObject { __typename ...promoDescriptionFragment } primaryMediaType authorImage { __typename ...imageFragment } eyebrow itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId target title media { __typename ...imageFragment } sponsored { __typename ...sponsoredAdFragment } liveEvent day month }";
    }

    public boolean equals(Object obj) {
        // Only the variables are compared. The document, id and name are constants shared by every
        // instance.
        if (this != obj) {
            if (obj instanceof SiteSearchQuery) {
                SiteSearchQuery other = (SiteSearchQuery) obj;
                if (path.equals(other.path) && q.equals(other.q)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: hash = path.hashCode() * 31 + q.hashCode(), using the wrappers' own hash codes
        // rather than the raw strings.
        int hashCode = path.hashCode() * 31;
        return q.hashCode() + hashCode;
    }

    public final String id() {
        // The same constant is returned for every instance, whatever the variable values.
        return "b06d06ce57b607a82decd4a9a76dd727b50226aeeb0c94f102d9e435e6232aa5";
    }

    @Override
    public CompiledField rootField() {
        // Builds the root of the response tree: a field named data typed with the schema's query
        // type.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    public final String name() {
        return "SiteSearchQuery";
    }

    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) throws IOException {
        // Only the adapters argument is validated. The writer must already be positioned inside a
        // JSON object, since names are written directly.
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        jsonWriter.name("path");
        // One nullable string adapter is shared by both variables. PresentAdapter unwraps the
        // Present value before delegating to it.
        Adapter stringAdapter = Adapters.NullableStringAdapter;
        new PresentAdapter(stringAdapter).toJson(jsonWriter, customScalarAdapters, this.path);
        Optional optional = this.q;
        // "q" is only written when a value was supplied
        if (optional instanceof Present) {
            jsonWriter.name("q");
            // The cast is safe because of the instanceof check. An Absent q writes nothing, so the
            // output has either one or two entries.
            new PresentAdapter(stringAdapter).toJson(jsonWriter, customScalarAdapters, (Present) optional);
        }
    }

    public String toString() {
        return "SiteSearchQuery(path=" + this.path + ", q=" + this.q + ')';
    }
}
