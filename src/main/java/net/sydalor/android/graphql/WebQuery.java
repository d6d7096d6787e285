/*
 * Describes one Apollo GraphQL query operation: its text, name and id, how its two variables are
 * written to JSON, and which adapter parses the response. A client writes the variables through
 * serializeVariables, sends the document, and reads the result through adapter(). path and adLite
 * are the only state, and they drive equals, hashCode and the variables JSON.
 */
package net.sydalor.android.graphql;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.responseadapters.WebGateAdapter;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonWriter;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import com.apollographql.apollo.api.CompiledField;
import net.sydalor.android.schema.QueryType;
import java.io.IOException;

public final class WebQuery implements Query {
    /**
     * When path is absent, serializeVariables leaves it out of the variables entirely.
     */
    public final Optional path;
    /**
     * Typed as Present, so adLite is always serialized, although the value inside may itself be
     * null.
     */
    public final Optional.Present adLite;

    /**
     * Takes adLite before path, the reverse of the field order and of toString. Neither argument
     * is checked, but equals and hashCode call methods on both, so both must be non-null.
     */
    public WebQuery(Optional.Present adLite, Optional path) {
        this.path = path;
        this.adLite = adLite;
    }

    /**
     * Results are parsed with WebGateAdapter.INSTANCE, passed to Adapters.c together with false.
     */
    public final Adapter adapter() {
        // The response this adapter reads follows document(): a Web object plus a gate object
        // aliased from Screen.
        return new ObjectAdapter(WebGateAdapter.INSTANCE, false);
    }

    /**
     * Declares both variables as nullable ($path: String, $adLite: Boolean) and has two root
     * selections: Web(path, adLite), and gate, an alias for Screen(path) that selects only
     * requiresLogin. $adLite is also passed to adBanner, to the carousel's slidesV2 field and to
     * the video lead's player. Every fragment the operation uses is appended after it in the same
     * string, and the text has to stay consistent with the response adapter.
     */
    public final String document() {
        return "query WebQuery($path: String, $adLite: Boolean) { Web(path: $path, adLite: $adLite) { id pageType typeId viafouraCointainerId webViewLink headline primarySection secondarySections production datePublished datePublishedStamp targetingPageType ga4PageType isFeatured ga4InlineLinkPresent ga4CharacterCount ga4InfoboxPresent ga4LeadMedia ga4LinkedVideo ga4Slugline ga4Urgency featuredOverrideColor targetingTags category adBanner(adLite: $adLite) { __typename ...googleDfPAdModuleFragment } authors { __typename ...authorFragment } videoThumbnailImage { __typename ...videoThumbnailImageFragment } authorImage { __typename ...imageFragment } storyLead { __typename ...carouselFragment ...figureFragment ...htmlEmbedLeadFragment ...videoLeadFragment } } gate: Screen(path: $path) { requiresLogin } }  fragment adSizeFragment on AdSize { label height width }  fragment adSizeMapFragment on AdSizeMap { minimumWindowSize adSizes { __typename ...adSizeFragment } }  fragment googleDfPAdModuleFragment on GoogleDfPAdModule { adId adIndex adModuleType adRefresh adSizeMapViews { __typename ...adSizeMapFragment } adSizeMaps adSizeViews { __typename ...adSizeFragment } adTimeout ampEnabled ampHeight gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ampMultiSizeValidation ampSizes ampWidth enableSticky gamTargetingKey gamTargetingValue hideOnDesktop hideOnMobile outOfPage androidPubmaticId iosPubmaticId sizes slot targetingMap }  fragment imageFragment on Image { id typeId alt captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment authorSocialLinkFragment on SocialLink { body href itemType socialService }  fragment authorFragment on Author { biography image { __typename ...imageFragment } name url graphqlPath graphqlQueryType authorSocialLinks { items { __typename ...authorSocialLinkFragment } } }  fragment videoThumbnailImageFragment on Image { alt id typeId imageUrl { entries { key value } } rawImageUrl { json entries { key value } } }  fragment gallerySlideFragment on GallerySlide { __typename title caption credit media { __typename ...imageFragment } }  fragment dataLayerFragment on DataLayer { category dfpKeyValues { entries { key value } } pageType tags proximicVideoSegments }  fragment jwVideoPlayerFragment on JwVideoPlayer { __typename id typeId autoplay liveVideo mediaId muted playerId seekSeconds videoFileType videoId videoSourceUrl videoTitle videoUuid closedCaptionsUrl videoThumbnailImage { __typename ...imageFragment } duration headline appPlayerId appAdOffset appAdScheduleTagAndroid appAutostart appMuteOnStart appRemoveAds subHeadline dataLayerObject { __typename ...dataLayerFragment } }  fragment youTubeVideoPlayerFragment on YouTubeVideoPlayer { videoThumbnailImage { image { entries { key value } } rawImageUrl { entries { key value } } } }  fragment carouselFragment on Carousel { __typename id anchorId description title slides { __typename ...gallerySlideFragment } slidesV2(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...gallerySlideFragment ...youTubeVideoPlayerFragment } }  fragment figureFragment on Figure { __typename alt anchorId id typeId caption credit captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment htmlEmbedLeadFragment on HtmlEmbedLead { rawHtml htmlQueryType htmlQueryPath linkBehavior ctaLinkText }  fragment youtubePlayerFragment on YouTubeVideoPlayer { autoplay id liveVideo muted playerId seekSeconds typeId videoId videoPosterImage { __typename ...imageFragment } videoThumbnailImage { __typename ...imageFragment } videoTitle youTubeUrl }  fragment videoLeadFragment on VideoLead { duration headline subHeadline orientation player(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } appAutostart appPlayerId appMuteOnStart appRemoveAds appAdOffset appAdScheduleTagAndroid }";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebQuery)) {
            return false;
        }
        WebQuery webQuery = (WebQuery) obj;
        // Delegates to the Optional objects' own equals for both variables, checking path first.
        return this.path.equals(webQuery.path) && this.adLite.equals(webQuery.adLite);
    }

    public final int hashCode() {
        // Computes 31 times the path hash plus the adLite hash, the same two fields that equals
        // compares.
        return this.adLite.hashCode() + (this.path.hashCode() * 31);
    }

    @Override // com.apollographql.apollo.api.Query
    public final String id() {
        // Returns a fixed identifier string, the same for every instance whatever the variable
        // values; it is not computed here.
        return "c18c401eecbb2e717dca3f295f7a28ec5ff217c28713c80b02bdd07b3024a8e5";
    }

    @Override
    public CompiledField rootField() {
        // Describes the root as a field named "data" of QueryType.type, with no arguments or
        // sub-selections added through the builder.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    @Override // com.apollographql.apollo.api.Query
    public final String name() {
        // Matches the operation name that follows "query" in document().
        return "WebQuery";
    }

    public final void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaults) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Optional path = this.path;
        // When path is absent, nothing is written for it. When path is Present with a null value,
        // the name is still written and NullableStringAdapter writes JSON null.
        if (path instanceof Optional.Present) {
            writer.name("path");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) path);
        }
        // Written unconditionally. With path absent and adLite Present(true), the only pair
        // written is adLite: true.
        writer.name("adLite");
        new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, this.adLite);
    }

    public final String toString() {
        // Prints path before adLite, the reverse of the constructor's parameter order.
        return "WebQuery(path=" + this.path + ", adLite=" + this.adLite + ')';
    }
}
