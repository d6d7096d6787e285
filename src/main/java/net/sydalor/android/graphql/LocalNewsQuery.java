/*
 * Describes one GraphQL operation for the Apollo client: the query text, its fixed operation id
 * and name, the root field, the adapter that reads the response, and the writer for its three
 * optional variables. A caller builds it with id, locationKey and adLite wrapped in Optional. The
 * client sends document() together with the JSON produced by serializeVariables, and the reply is
 * parsed through adapter(). Instances holding equal Optionals are equal and hash alike, so two
 * queries built from the same inputs count as the same request.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Optional.Present;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.responseadapters.PageListModuleHolderAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import com.apollographql.apollo.api.CompiledField;
import net.sydalor.android.schema.QueryType;
import java.io.IOException;

public final class LocalNewsQuery implements Query {
    /**
     * Each of the three variables is sent only when it is an Optional.Present; an absent one is
     * left out of the variables object entirely.
     */
    public final Optional id;
    public final Optional locationKey;
    public final Optional adLite;

    /**
     * Stores the three Optionals as given with no null check; each must be a real Optional
     * instance, because hashCode calls hashCode on all three.
     */
    public LocalNewsQuery(Optional id, Optional locationKey, Optional adLite) {
        this.id = id;
        this.locationKey = locationKey;
        this.adLite = adLite;
    }

    /**
     * Response parsing starts from PageListModuleHolderAdapter.instance, wrapped in an
     * ObjectAdapter with false as its flag, so the result is whatever that adapter builds for the
     * PageListModule root.
     */
    public Adapter adapter() {
        return new ObjectAdapter(PageListModuleHolderAdapter.instance, false);
    }

    /**
     * Returns the full query sent to the server: one PageListModule field selected through
     * pageListModuleFragment, plus every fragment it reaches directly or indirectly. $adLite is
     * forwarded to items, listInjectedAd, listInjectedAdAlt and moduleMediaLeadV2 here, and to
     * slidesV2 and player inside the carousel and video-lead fragments, so one flag shapes all of
     * those selections. GraphQL rejects a document that spreads an undefined fragment, defines one
     * that is never used, or uses a variable the operation header does not declare. Adding or
     * dropping a spread therefore means editing the matching definition too.
     */
    public String document() {
        return "query LocalNewsQuery($id: ID, $locationKey: String, $adLite: Boolean) { PageListModule(id: $id, locationKey: $locationKey, adLite: $adLite) { __typename ...pageListModuleFragment } }  fragment titleIconFragment on Icon { icon { entries { key value } } }  fragment htmlStringFragment on HtmlString { html }  fragment linkEnhancementFragment on LinkEnhancement { __typename contentId href target body graphqlPath graphqlQueryType }  fragment basicRteFragment on BasicRte { __typename ...htmlStringFragment ...linkEnhancementFragment }  fragment richTextHeadingEnhancementFragment on RichTextHeading { __typename htmlText }  fragment notARealNewsFragment on NotRealNewsRoundup { title url }  fragment imageFragment on Image { id typeId alt captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment authorSocialLinkFragment on SocialLink { body href itemType socialService }  fragment adSizeFragment on AdSize { label height width }  fragment adSizeMapFragment on AdSizeMap { minimumWindowSize adSizes { __typename ...adSizeFragment } }  fragment googleDfPAdModuleFragment on GoogleDfPAdModule { adId adIndex adModuleType adRefresh adSizeMapViews { __typename ...adSizeMapFragment } adSizeMaps adSizeViews { __typename ...adSizeFragment } adTimeout ampEnabled ampHeight gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ampMultiSizeValidation ampSizes ampWidth enableSticky gamTargetingKey gamTargetingValue hideOnDesktop hideOnMobile outOfPage androidPubmaticId iosPubmaticId sizes slot targetingMap }  fragment nativoAdFragment on NativoAd { adModuleType enableSticky nativoClass sectionUrl androidSectionUrl gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline iosSectionUrl }  fragment sponsoredAdFragment on SponsoredAd { description id typeId url toolTip sponsorCode serveAsAd target ad { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } media { __typename ...imageFragment } altMedia { __typename ...imageFragment } }  fragment pagePromoFragment on PagePromo { __typename title description descriptionRichText { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } id type typeId url authorNames: authorName authorUrl category categoryUrl eyebrow graphqlPath displayReadingTime readingTime graphqlQueryType itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId leadType primaryMediaType publishedTime target notRealNewsRoundupObject { __typename ...notARealNewsFragment } authorImage { __typename ...imageFragment } media { __typename ...imageFragment } socialLinks { items { __typename ...authorSocialLinkFragment } } sponsored { __typename ...sponsoredAdFragment } liveEvent }  fragment promoDescriptionFragment on PromoDescription { event year }  fragment pagePromoModuleFragment on PagePromoModule { id descriptionV2 { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } graphqlPath graphqlQueryType type typeId url moduleTitle titleIcon { __typename ...titleIconFragment } anchorId appPromoModuleStyle authorUrl category categoryUrl ctaButtonText ctaUrl eyebrow publishedTime gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline authorName promoDescription promoDescriptionObject { __typename ...promoDescriptionFragment } primaryMediaType authorImage { __typename ...imageFragment } eyebrow itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId target title media { __typename ...imageFragment } sponsored { __typename ...sponsoredAdFragment } liveEvent day month }  fragment htmlModuleFragment on HtmlModule { __typename ampFallbackUrl anchorId embedCaption gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline rawHtml htmlQueryType htmlQueryPath linkBehavior ctaLinkText }  fragment pageListViewItemsFieldFragment on PageListViewItemsField { __typename ...pagePromoFragment ...pagePromoModuleFragment ...googleDfPAdModuleFragment ...nativoAdFragment ...htmlModuleFragment }  fragment pageTrendingListModuleFragment on PageListModule { title ctaGraphqlQueryType ctaUrl items { __typename ...pageListViewItemsFieldFragment } }  fragment gallerySlideFragment on GallerySlide { __typename title caption credit media { __typename ...imageFragment } }  fragment dataLayerFragment on DataLayer { category dfpKeyValues { entries { key value } } pageType tags proximicVideoSegments }  fragment jwVideoPlayerFragment on JwVideoPlayer { __typename id typeId autoplay liveVideo mediaId muted playerId seekSeconds videoFileType videoId videoSourceUrl videoTitle videoUuid closedCaptionsUrl videoThumbnailImage { __typename ...imageFragment } duration headline appPlayerId appAdOffset appAdScheduleTagAndroid appAutostart appMuteOnStart appRemoveAds subHeadline dataLayerObject { __typename ...dataLayerFragment } }  fragment youTubeVideoPlayerFragment on YouTubeVideoPlayer { videoThumbnailImage { image { entries { key value } } rawImageUrl { entries { key value } } } }  fragment carouselFragment on Carousel { __typename id anchorId description title slides { __typename ...gallerySlideFragment } slidesV2(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...gallerySlideFragment ...youTubeVideoPlayerFragment } }  fragment htmlEmbedLeadFragment on HtmlEmbedLead { rawHtml htmlQueryType htmlQueryPath linkBehavior ctaLinkText }  fragment youtubePlayerFragment on YouTubeVideoPlayer { autoplay id liveVideo muted playerId seekSeconds typeId videoId videoPosterImage { __typename ...imageFragment } videoThumbnailImage { __typename ...imageFragment } videoTitle youTubeUrl }  fragment videoLeadFragment on VideoLead { duration headline subHeadline orientation player(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } appAutostart appPlayerId appMuteOnStart appRemoveAds appAdOffset appAdScheduleTagAndroid }  fragment pageListModuleFragment on PageListModule { hideAuthors hideImages __typename title titleIcon { __typename ...titleIconFragment } trending { __typename ...pageTrendingListModuleFragment } description showListNumbers hideDate hideReadingTime displayImagesForHeadlines hideTopImage mobileListModuleStyle typeId anchorId gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ctaGraphqlPath breakingNewsEyebrowEnabled ctaGraphqlQueryType ctaTarget ctaUrl ctaType ctaButtonText listType hideStylePrompt subListTitle parselyUrl isParselyEnabled parselyHubPeekTitle hideDescription hideSubTitle items(adLite: $adLite) { __typename ...pageListViewItemsFieldFragment } lightTheme listInjectedAd(adLite: $adLite) { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } listInjectedAdRepeatsEvery listInjectedAdStartsAt listInjectedAdStopRepeatAt listInjectedAdAlt(adLite: $adLite) { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } listInjectedAdAltRepeatsEvery listInjectedAdAltStartsAt listInjectedAdAltStopRepeatAt moduleMediaLeadV2(adLite: $adLite) { __typename ...carouselFragment ...htmlEmbedLeadFragment ...videoLeadFragment } }";
    }

    /**
     * Returns a fixed operation id; nothing here derives it from document(), so editing the query
     * text leaves this value unchanged.
     */
    public String id() {
        return "049571f85200a15dbe493c62283d7f80d7393c741990108ae6c6c9b0b2dd3c0f";
    }

    /**
     * Roots the operation's selection at a field named data, typed by QueryType.type, mirroring
     * the data member of a GraphQL response.
     */
    @Override
    public CompiledField rootField() {
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    /**
     * Has to match the operation name written after query in document().
     */
    public String name() {
        return "LocalNewsQuery";
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the enclosing JSON
     * object. Each variable is checked on its own: for id = Present("7"), locationKey absent and
     * adLite = Present(true), the output is "id":"7","adLite":true. The nullable adapters let a
     * Present that holds null go out as an explicit JSON null, which differs from leaving the key
     * out.
     */
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Optional id = this.id;
        if (id instanceof Present) {
            writer.name("id");
            // PresentAdapter unwraps the Present and hands its value to the nullable string
            // adapter.
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Present) id);
        }
        Optional locationKey = this.locationKey;
        if (locationKey instanceof Present) {
            writer.name("locationKey");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Present) locationKey);
        }
        Optional adLite = this.adLite;
        if (adLite instanceof Present) {
            writer.name("adLite");
            // adLite goes through the boolean adapter, matching its Boolean type in the query
            // header.
            new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Present) adLite);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalNewsQuery)) {
            return false;
        }
        LocalNewsQuery query = (LocalNewsQuery) other;
        // Compares the Optionals themselves, so an absent variable and a Present wrapping null
        // make two different queries.
        return Intrinsics.areEqual(this.id, query.id) && Intrinsics.areEqual(this.locationKey, query.locationKey) && Intrinsics.areEqual(this.adLite, query.adLite);
    }

    public int hashCode() {
        // Chains the hashes with 31 in declaration order: hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        return (((this.id.hashCode() * 31) + this.locationKey.hashCode()) * 31) + this.adLite.hashCode();
    }

    public String toString() {
        Optional id = this.id;
        Optional locationKey = this.locationKey;
        Optional adLite = this.adLite;
        return "LocalNewsQuery(id=" + id + ", locationKey=" + locationKey + ", adLite=" + adLite + ")";
    }
}
