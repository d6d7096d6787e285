/*
 * Carries the six variables of one live-blog request and gives Apollo what it needs to run it: the
 * query text, its name and fixed id, the root field, the adapter that parses the answer, and a
 * writer for the variables. Each variable is an Apollo Optional, so a caller can leave it out,
 * send it as null, or send a value. document, id, name, rootField and adapter return the same
 * content for every instance; only serializeVariables, equals, hashCode and toString read the
 * variables. Equal variables make equal queries with equal hash codes.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.PresentAdapter;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.json.JsonWriter;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.responseadapters.LiveBlogPageAdapter;
import net.sydalor.android.schema.QueryType;

/**
 * GraphQL operation that requests one page of a LiveBlogPage by path: the tab, the page number of
 * its posts, the comment-card posts and the stream to follow. The answer is read by
 * LiveBlogPageAdapter into a LiveBlogData.
 */
public final class LiveBlogPageQuery implements Query {
    /**
     * Sent as the nullable String $path and passed to LiveBlogPage's path argument. Absent omits
     * the key from the request, while Present(null) sends an explicit JSON null.
     */
    public final Optional path;
    /**
     * Sent as the nullable Boolean $adLite. Unlike the other five, the document never passes it to
     * LiveBlogPage itself. It goes only to nested fields such as adBanner, below, slidesV2, items,
     * listInjectedAd, listInjectedAdAlt, moduleMediaLeadV2, ad and the video players.
     */
    public final Optional adLite;
    /**
     * Sent as the nullable String $tab and passed through as LiveBlogPage's tab argument.
     */
    public final Optional tab;
    /**
     * Sent as the nullable Int $page, written with Apollo's Int adapter, and passed as
     * LiveBlogPage's page argument.
     */
    public final Optional page;
    /**
     * Sent as the nullable String $commentCardPosts and passed to the root argument of the same
     * name.
     */
    public final Optional commentCardPosts;
    /**
     * Sent as the nullable String $streamId and passed as LiveBlogPage's streamId argument.
     */
    public final Optional streamId;

    /**
     * Takes the six Optionals in the order the document declares its variables and stores each one
     * unchanged, with no wrapping or defaults.
     */
    public LiveBlogPageQuery(Optional path, Optional adLite, Optional tab, Optional page, Optional commentCardPosts, Optional streamId) {
        this.path = path;
        this.adLite = adLite;
        this.tab = tab;
        this.page = page;
        this.commentCardPosts = commentCardPosts;
        this.streamId = streamId;
    }

    /**
     * Parses the response's data object with LiveBlogPageAdapter. ObjectAdapter wraps it so that
     * it reads one whole JSON object, and the false flag leaves ObjectAdapter's buffering off. A
     * new wrapper is built on every call; it holds no state from earlier parses.
     */
    public Adapter adapter() {
        return new ObjectAdapter(LiveBlogPageAdapter.INSTANCE, false);
    }

    /**
     * Returns the full query text: the LiveBlogPage selection first, then the fragment definitions
     * that the selection spreads, directly or through other fragments. GraphQL requires a document
     * to define every fragment it uses. All six variables are declared without "!", so the server
     * accepts each one as null or left out. The __typename fields beside the spreads let the
     * response adapters tell which fragment a union or interface value matches. Editing a
     * selection here changes what the server returns, so LiveBlogPageAdapter must read the same
     * shape.
     */
    public String document() {
        return "query LiveBlogPageQuery($path: String, $adLite: Boolean, $tab: String, $page: Int, $commentCardPosts: String, $streamId: String) { LiveBlogPage(path: $path, tab: $tab, page: $page, commentCardPosts: $commentCardPosts, streamId: $streamId) { id requiresLogin production subHeadline pageDisplayDate description typeId viafouraCointainerId pageTypeName category primarySection title cmsTypeName headline webViewLink blogBody { __typename ...liveBlogPageViewBlogBodyFieldFragment } showTab authors { __typename ...authorFragment } authorsBylineOverride blogUpdatedTimestamp liveEvent pages postsEndpoint showUpdatedDate skipMainPostInFilteredView dateModified dateModifiedISO datePublishedISO datePublished publishedTime primaryMediaType environmentName blogLead { __typename ...carouselFragment ...figureFragment ...htmlEmbedLeadFragment ...videoLeadFragment ...imageEnhancementViewItemFieldFragment } currentPosts { __typename ...liveBlogPostsFragment } pinnedPosts { __typename ...liveBlogPostsFragment } tabs { __typename bodyV2 { __typename ...tabsViewBodyFieldFragment } ...liveBlogTabFragment } adBanner(adLite: $adLite) { __typename ...googleDfPAdModuleFragment } targetingPageType targetingTags below(adLite: $adLite) { __typename ...googleDfPAdModuleFragment ...htmlModuleFragment ...nativoAdFragment } ga4PageType ga4LinkedVideo ga4LeadMedia ga4SeoTitle trending { __typename ...pageListModuleFragment } } }  fragment liveBlogPageViewBlogBodyFieldFragment on LiveBlogPageViewBlogBodyField { __typename ...adRichTextElementFragment ...attachmentEnhancementFragment ...audioEnhancementFragment ...blockquoteEnhancementFragment ...carouselEnhancementFragment ...externalContentWrapperFragment ...horizontalRuleEnhancementFragment ...htmlStringFragment ...htmlModuleEnhancementFragment ...iframeModuleEnhancementFragment ...imageEnhancementFragment ...imageTwoUpEnhancementFragment ...infoboxEnhancementFragment ...linkEnhancementFragment ...listEnhancementFragment ...pagePromoEnhancementFragment ...pullQuoteEnhancementFragment ...richTextHeadingEnhancementFragment ...videoEnhancementFragment ...videoPlaylistEnhancementFragment }  fragment adRichTextElementFragment on AdRichTextElement { __typename ad(adLite: $adLite) { __typename ...nativoAdFragment ...googleDfPAdModuleFragment } }  fragment nativoAdFragment on NativoAd { adModuleType enableSticky nativoClass sectionUrl androidSectionUrl gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline iosSectionUrl }  fragment googleDfPAdModuleFragment on GoogleDfPAdModule { adId adIndex adModuleType adRefresh adSizeMapViews { __typename ...adSizeMapFragment } adSizeMaps adSizeViews { __typename ...adSizeFragment } adTimeout ampEnabled ampHeight gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ampMultiSizeValidation ampSizes ampWidth enableSticky gamTargetingKey gamTargetingValue hideOnDesktop hideOnMobile outOfPage androidPubmaticId iosPubmaticId sizes slot targetingMap }  fragment adSizeMapFragment on AdSizeMap { minimumWindowSize adSizes { __typename ...adSizeFragment } }  fragment adSizeFragment on AdSize { label height width }  fragment attachmentEnhancementFragment on AttachmentEnhancement { __typename description fileName fileSize fileTypeDisplayName iconType mimeType target title url }  fragment audioEnhancementFragment on AudioEnhancement { __typename anchorId description title audioPlayer { __typename ...html5AudioPlayerFragment } }  fragment html5AudioPlayerFragment on Html5AudioPlayer { __typename sources { __typename ...html5AudioPlayerSourceFragment } }  fragment html5AudioPlayerSourceFragment on Html5AudioSource { __typename src type }  fragment blockquoteEnhancementFragment on BlockQuote { __typename attribution quote }  fragment carouselEnhancementFragment on CarouselEnhancement { __typename item { __typename ...carouselFragment } }  fragment carouselFragment on Carousel { __typename id anchorId description title slides { __typename ...gallerySlideFragment } slidesV2(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...gallerySlideFragment ...youTubeVideoPlayerFragment } }  fragment gallerySlideFragment on GallerySlide { __typename title caption credit media { __typename ...imageFragment } }  fragment imageFragment on Image { id typeId alt captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment jwVideoPlayerFragment on JwVideoPlayer { __typename id typeId autoplay liveVideo mediaId muted playerId seekSeconds videoFileType videoId videoSourceUrl videoTitle videoUuid closedCaptionsUrl videoThumbnailImage { __typename ...imageFragment } duration headline appPlayerId appAdOffset appAdScheduleTagAndroid appAutostart appMuteOnStart appRemoveAds subHeadline dataLayerObject { __typename ...dataLayerFragment } }  fragment dataLayerFragment on DataLayer { category dfpKeyValues { entries { key value } } pageType tags proximicVideoSegments }  fragment youTubeVideoPlayerFragment on YouTubeVideoPlayer { videoThumbnailImage { image { entries { key value } } rawImageUrl { entries { key value } } } }  fragment externalContentWrapperFragment on ExternalContentWrapper { __typename item { __typename ...externalContentWrapperViewItemFieldFragment } }  fragment externalContentWrapperViewItemFieldFragment on ExternalContentWrapperViewItemField { __typename ...externalContentFragment ...facebookUrlFragment ...instagramUrlFragment ...tweetUrlFragment }  fragment externalContentFragment on ExternalContent { __typename ampFallbackUrl embed }  fragment facebookUrlFragment on FacebookUrl { __typename ampFallbackUrl embed postUrl }  fragment instagramUrlFragment on InstagramUrl { __typename ampFallbackUrl embed postId }  fragment tweetUrlFragment on TweetUrl { __typename ampFallbackUrl embed postId }  fragment horizontalRuleEnhancementFragment on HorizontalRule { __typename markup }  fragment htmlStringFragment on HtmlString { html }  fragment htmlModuleEnhancementFragment on HtmlModuleEnhancement { __typename item { __typename ...htmlModuleFragment } }  fragment htmlModuleFragment on HtmlModule { __typename ampFallbackUrl anchorId embedCaption gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline rawHtml htmlQueryType htmlQueryPath linkBehavior ctaLinkText }  fragment iframeModuleEnhancementFragment on IframeModuleEnhancement { __typename item { __typename ...iFrameModuleFragment } }  fragment iFrameModuleFragment on IframeModule { __typename anchorId aspectRatio embedCaption height iframeScalable gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline name sandbox style url width }  fragment imageEnhancementFragment on ImageEnhancement { item { __typename ...imageEnhancementViewItemFieldFragment } }  fragment imageEnhancementViewItemFieldFragment on Figure { anchorId id caption credit typeId imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment imageTwoUpEnhancementFragment on ImageTwoUpEnhancement { __typename image1 { __typename ...figureFragment } image2 { __typename ...figureFragment } }  fragment figureFragment on Figure { __typename alt anchorId id typeId caption credit captureTime city provinceState country imageUrl { entries { key value } } rawImageUrl { entries { key value } } }  fragment infoboxEnhancementFragment on Infobox { __typename anchorId plainText items { __typename ...horizontalRuleEnhancementFragment ...htmlStringFragment ...linkEnhancementFragment ...richTextHeadingEnhancementFragment } }  fragment linkEnhancementFragment on LinkEnhancement { __typename contentId href target body graphqlPath graphqlQueryType }  fragment richTextHeadingEnhancementFragment on RichTextHeading { __typename htmlText }  fragment listEnhancementFragment on PageListEnhancement { __typename item { __typename ...pageListModuleFragment } }  fragment pageListModuleFragment on PageListModule { hideAuthors hideImages __typename title titleIcon { __typename ...titleIconFragment } trending { __typename ...pageTrendingListModuleFragment } description showListNumbers hideDate hideReadingTime displayImagesForHeadlines hideTopImage mobileListModuleStyle typeId anchorId gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline ctaGraphqlPath breakingNewsEyebrowEnabled ctaGraphqlQueryType ctaTarget ctaUrl ctaType ctaButtonText listType hideStylePrompt subListTitle parselyUrl isParselyEnabled parselyHubPeekTitle hideDescription hideSubTitle items(adLite: $adLite) { __typename ...pageListViewItemsFieldFragment } lightTheme listInjectedAd(adLite: $adLite) { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } listInjectedAdRepeatsEvery listInjectedAdStartsAt listInjectedAdStopRepeatAt listInjectedAdAlt(adLite: $adLite) { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } listInjectedAdAltRepeatsEvery listInjectedAdAltStartsAt listInjectedAdAltStopRepeatAt moduleMediaLeadV2(adLite: $adLite) { __typename ...carouselFragment ...htmlEmbedLeadFragment ...videoLeadFragment } }  fragment titleIconFragment on Icon { icon { entries { key value } } }  fragment pageTrendingListModuleFragment on PageListModule { title ctaGraphqlQueryType ctaUrl items { __typename ...pageListViewItemsFieldFragment } }  fragment pageListViewItemsFieldFragment on PageListViewItemsField { __typename ...pagePromoFragment ...pagePromoModuleFragment ...googleDfPAdModuleFragment ...nativoAdFragment ...htmlModuleFragment }  fragment pagePromoFragment on PagePromo { __typename title description descriptionRichText { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } id type typeId url authorNames: authorName authorUrl category categoryUrl eyebrow graphqlPath displayReadingTime readingTime graphqlQueryType itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId leadType primaryMediaType publishedTime target notRealNewsRoundupObject { __typename ...notARealNewsFragment } authorImage { __typename ...imageFragment } media { __typename ...imageFragment } socialLinks { items { __typename ...authorSocialLinkFragment } } sponsored { __typename ...sponsoredAdFragment } liveEvent }  fragment basicRteFragment on BasicRte { __typename ...htmlStringFragment ...linkEnhancementFragment }  fragment notARealNewsFragment on NotRealNewsRoundup { title url }  fragment authorSocialLinkFragment on SocialLink { body href itemType socialService }  fragment sponsoredAdFragment on SponsoredAd { description id typeId url toolTip sponsorCode serveAsAd target ad { __typename ...googleDfPAdModuleFragment ...nativoAdFragment } media { __typename ...imageFragment } altMedia { __typename ...imageFragment } }  fragment pagePromoModuleFragment on PagePromoModule { id descriptionV2 { __typename ...basicRteFragment ...richTextHeadingEnhancementFragment } graphqlPath graphqlQueryType type typeId url moduleTitle titleIcon { __typename ...titleIconFragment } anchorId appPromoModuleStyle authorUrl category categoryUrl ctaButtonText ctaUrl eyebrow publishedTime gtmModuleTopic gtmModuleStyle gtmModuleName gtmModuleHeadline authorName promoDescription promoDescriptionObject { __typename ...promoDescriptionFragment } primaryMediaType authorImage { __typename ...imageFragment } eyebrow itemId itemLookupName itemMediaApiContentId itemMediaApiItemId itemWiresId target title media { __typename ...imageFragment } sponsored { __typename ...sponsoredAdFragment } liveEvent day month }  fragment promoDescriptionFragment on PromoDescription { event year }  fragment htmlEmbedLeadFragment on HtmlEmbedLead { rawHtml htmlQueryType htmlQueryPath linkBehavior ctaLinkText }  fragment videoLeadFragment on VideoLead { duration headline subHeadline orientation player(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } appAutostart appPlayerId appMuteOnStart appRemoveAds appAdOffset appAdScheduleTagAndroid }  fragment youtubePlayerFragment on YouTubeVideoPlayer { autoplay id liveVideo muted playerId seekSeconds typeId videoId videoPosterImage { __typename ...imageFragment } videoThumbnailImage { __typename ...imageFragment } videoTitle youTubeUrl }  fragment pagePromoEnhancementFragment on PagePromoEnhancement { __typename appPromoModuleStyle item { __typename ...pagePromoModuleFragment } }  fragment pullQuoteEnhancementFragment on PullQuote { __typename attribution quote }  fragment videoEnhancementFragment on VideoEnhancement { __typename anchorId description title player(adLite: $adLite) { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } thumbnail { __typename ...imageFragment } }  fragment videoPlaylistEnhancementFragment on VideoPlaylistEnhancement { __typename title player { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } playlist { __typename ...videoPlaylistItemFragment } thumbnail { __typename ...imageFragment } }  fragment videoPlaylistItemFragment on VideoPlaylistItem { __typename title description target type url closedCaptionsUrl videoSourceUrl contentId date duration player { __typename ...jwVideoPlayerFragment ...youtubePlayerFragment } posterImage { __typename ...imageFragment } thumbnailImage { __typename ...imageFragment } }  fragment authorFragment on Author { biography image { __typename ...imageFragment } name url graphqlPath graphqlQueryType authorSocialLinks { items { __typename ...authorSocialLinkFragment } } }  fragment liveBlogPostsFragment on LiveBlogPost { postId headline postedDateTimestamp body { __typename ...liveBlogPostViewBodyFieldFragment } tabs { __typename ...liveBlogTabFragment } authors { __typename ...authorFragment } authorsBylineOverride embedAd { __typename ...sovrnAdFragment ...googleDfPAdModuleFragment ...nativoAdFragment } }  fragment liveBlogPostViewBodyFieldFragment on LiveBlogPostViewBodyField { __typename ...adRichTextElementFragment ...attachmentEnhancementFragment ...audioEnhancementFragment ...blockquoteEnhancementFragment ...carouselEnhancementFragment ...externalContentWrapperFragment ...horizontalRuleEnhancementFragment ...htmlStringFragment ...htmlModuleEnhancementFragment ...iframeModuleEnhancementFragment ...imageEnhancementFragment ...imageTwoUpEnhancementFragment ...infoboxEnhancementFragment ...linkEnhancementFragment ...listEnhancementFragment ...pagePromoEnhancementFragment ...pullQuoteEnhancementFragment ...richTextHeadingEnhancementFragment ...videoEnhancementFragment ...videoPlaylistEnhancementFragment }  fragment liveBlogTabFragment on Tab { id displayName headline authors { __typename ...authorFragment } }  fragment sovrnAdFragment on SovrnAd { classAttribute enableSticky gamTargetingKey gamTargetingValue }  fragment tabsViewBodyFieldFragment on TabsViewBodyField { __typename ...adRichTextElementFragment ...attachmentEnhancementFragment ...audioEnhancementFragment ...blockquoteEnhancementFragment ...carouselEnhancementFragment ...externalContentWrapperFragment ...horizontalRuleEnhancementFragment ...htmlStringFragment ...htmlModuleEnhancementFragment ...iframeModuleEnhancementFragment ...imageEnhancementFragment ...imageTwoUpEnhancementFragment ...infoboxEnhancementFragment ...linkEnhancementFragment ...listEnhancementFragment ...pagePromoEnhancementFragment ...pullQuoteEnhancementFragment ...richTextHeadingEnhancementFragment ...videoEnhancementFragment ...videoPlaylistEnhancementFragment }";
    }

    /**
     * A fixed string returned unchanged. Apollo takes it as this operation's id, which
     * persisted-query requests can send in place of the document text.
     */
    public String id() {
        return "ae4a5f4edcf7f48f8dc858a9c2ba3213e134bd5d45b900e3b975a37d8c1db1e4";
    }

    @Override
    public CompiledField rootField() {
        // Describes the root of the response as a field named "data" of the schema's query type.
        // The builder is given no arguments or selections here.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    /**
     * Matches the operation name declared after "query" in document(). Apollo sends it as the
     * request's operation name, so the two must agree.
     */
    public String name() {
        return "LiveBlogPageQuery";
    }

    /**
     * Writes each variable only when it is Present; an absent one leaves its key out of the JSON.
     */
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) throws IOException {
        // Fails at once when customScalarAdapters is null. The writer itself is not checked here.
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Optional path = this.path;
        // The test is for Present, not for a non-null value. Optional.Present(null) still writes
        // the key with a JSON null, while Optional.Absent writes nothing. For example, path
        // Present("/live/x"), page Present(null) and the rest Absent give
        // "path":"/live/x","page":null.
        if (path instanceof Optional.Present) {
            // Only name–value pairs are written, so the caller must already have opened the
            // enclosing JSON object and must close it afterwards.
            writer.name("path");
            // PresentAdapter unwraps the Present and hands its value to the nullable String
            // adapter, which writes either a string or null.
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) path);
        }
        Optional adLite = this.adLite;
        // The key order on the wire is fixed by this method, not by the caller: path, adLite, tab,
        // page, commentCardPosts, streamId.
        if (adLite instanceof Optional.Present) {
            writer.name("adLite");
            // The nullable Boolean adapter writes true, false or null, so Present(false) still
            // sends the key with false rather than leaving it out.
            new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) adLite);
        }
        Optional tab = this.tab;
        if (tab instanceof Optional.Present) {
            writer.name("tab");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) tab);
        }
        Optional page = this.page;
        // A page of Present(3) writes "page":3 as a JSON number, not a string, because the Int
        // adapter is used here instead of the String adapter.
        if (page instanceof Optional.Present) {
            writer.name("page");
            new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) page);
        }
        Optional commentCardPosts = this.commentCardPosts;
        // Like the other String variables, an empty string inside Present is written as "" and is
        // not treated as absent.
        if (commentCardPosts instanceof Optional.Present) {
            writer.name("commentCardPosts");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) commentCardPosts);
        }
        Optional streamId = this.streamId;
        // This is the last key written. Nothing is appended after it, so a caller adding its own
        // keys must write them before or after this whole call.
        if (streamId instanceof Optional.Present) {
            writer.name("streamId");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) streamId);
        }
    }

    /**
     * Two queries are equal when all six Optionals are pairwise equal. This relies on Optional's
     * own equals, so Absent matches Absent, and Present values compare by what they hold.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, and null, is never equal.
        if (!(other instanceof LiveBlogPageQuery)) {
            return false;
        }
        LiveBlogPageQuery query = (LiveBlogPageQuery) other;
        // areEqual is null-tolerant and short-circuits at the first differing variable, checked in
        // field order.
        return Intrinsics.areEqual(this.path, query.path) && Intrinsics.areEqual(this.adLite, query.adLite) && Intrinsics.areEqual(this.tab, query.tab) && Intrinsics.areEqual(this.page, query.page) && Intrinsics.areEqual(this.commentCardPosts, query.commentCardPosts) && Intrinsics.areEqual(this.streamId, query.streamId);
    }

    public int hashCode() {
        // Folds the six hashes left to right, multiplying by 31 before each addition, over the
        // same six fields that equals compares. With hashes 1 to 6 for path through streamId, this
        // gives ((((1·31+2)·31+3)·31+4)·31+5)·31+6 = 30569571. Larger values overflow and wrap
        // silently in int arithmetic.
        return (((((this.path.hashCode()) * 31 + this.adLite.hashCode()) * 31 + this.tab.hashCode()) * 31 + this.page.hashCode()) * 31 + this.commentCardPosts.hashCode()) * 31 + this.streamId.hashCode();
    }

    public String toString() {
        // Lists every variable through its Optional's own toString, so present and absent
        // variables both appear in the output, in field order.
        return "LiveBlogPageQuery(path=" + this.path + ", adLite=" + this.adLite + ", tab=" + this.tab + ", page=" + this.page + ", commentCardPosts=" + this.commentCardPosts + ", streamId=" + this.streamId + ")";
    }
}
