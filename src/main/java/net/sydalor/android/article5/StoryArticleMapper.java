/*
 * Turns the story page inside an ArticleEnvelope into the ArticleDataContainer that the article
 * screen uses. toArticleDataContainer reads the page's fields and replaces missing strings with
 * defaults. It hands pieces to ArticleMapper, GoogleDfPAdModelMapper, EmbedModuleMapper and
 * BlendedGalleryExtKt to build the ads, authors, rail models, gallery, lead and lead image. Each
 * story body field goes through toStoryBodyModels, which gives zero or more body models per field,
 * plus a Topics model for notification categories the user is not subscribed to. toStoryLead2
 * adapts each lead entry to the type the lead mapping takes, and both public methods call
 * UniqueNames.clear() just before they return.
 */
package net.sydalor.android.article5;

import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.article.ArticleGallery;
import com.torvalix.app.core.common.model.article.ArticleGallerySlide;
import com.torvalix.app.core.common.model.article.ArticleGoogleAd;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.BaseArticleModel;
import com.torvalix.app.core.common.model.article.BaseLeadType;
import com.torvalix.app.core.common.model.article.BlendedGallery;
import com.torvalix.app.core.common.model.article.Topic;
import com.torvalix.app.core.common.model.article.Topics;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.fragment.AdRichTextElementFragment;
import com.torvalix.app.fragment.AttachmentEnhancementFragment;
import com.torvalix.app.fragment.AudioEnhancementFragment;
import com.torvalix.app.fragment.BlockquoteEnhancementFragment;
import com.torvalix.app.fragment.CarouselEnhancementFragment;
import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.ExternalContentWrapperFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.HorizontalRuleEnhancementFragment;
import com.torvalix.app.fragment.HtmlModuleEnhancementFragment;
import com.torvalix.app.fragment.HtmlModuleFragment;
import com.torvalix.app.fragment.HtmlStringFragment;
import com.torvalix.app.fragment.IframeModuleEnhancementFragment;
import com.torvalix.app.fragment.ImageEnhancementFragment;
import com.torvalix.app.fragment.ImageTwoUpEnhancementFragment;
import com.torvalix.app.fragment.InfoboxEnhancementFragment;
import com.torvalix.app.fragment.LinkEnhancementFragment;
import com.torvalix.app.fragment.ListEnhancementFragment;
import com.torvalix.app.fragment.NativoAdFragment;
import com.torvalix.app.fragment.NotificationCategory;
import com.torvalix.app.fragment.NotificationCategoryRichTextElementFragment;
import com.torvalix.app.fragment.PagePromoEnhancementFragment;
import com.torvalix.app.fragment.PullQuoteEnhancementFragment;
import com.torvalix.app.fragment.RichTextHeadingEnhancementFragment;
import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;
import com.torvalix.app.fragment.VideoEnhancementFragment;
import com.torvalix.app.fragment.YouTubeVideoPlayerFragment;
import com.torvalix.app.ui.article.data.model.BlendedGalleryExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.mapping.EmbedModuleMapper;
import net.sydalor.android.graphql.AdBanner;
import net.sydalor.android.graphql.ArticleEnvelope;
import net.sydalor.android.graphql.Author3;
import net.sydalor.android.graphql.Below;
import net.sydalor.android.graphql.BlendedGallery2;
import net.sydalor.android.graphql.StoryBodyV3;
import net.sydalor.android.graphql.StoryLead;
import net.sydalor.android.graphql.StoryLead2;
import net.sydalor.android.graphql.StoryPage;
import net.sydalor.android.mapping.ArticleLinkMapper;
import net.sydalor.android.mapping.GoogleDfPAdModelMapper;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.naming.UniqueNames;

/**
 * Declares only static methods and holds no state of its own; being abstract, it cannot be
 * instantiated.
 */
public abstract class StoryArticleMapper {

    /**
     * Maps the story page of the envelope to an ArticleDataContainer for UI consumption.
     *
     * @param originalPath path used when the story page has none of its own
     * @param subscribedTopics references of the user's subscribed topics
     * @param categoriesFromAppConfig available categories from app config
     * @return the mapped container, or null when the envelope has no story page
     */
    public static final ArticleDataContainer toArticleDataContainer(ArticleEnvelope articleEnvelope, String originalPath,
            Set subscribedTopics, ImmutableList categoriesFromAppConfig) {
        // Every argument must be non-null; checkNotNullParameter throws on the first null one
        // before the story page is read, so callers pass an empty set or list rather than null.
        Intrinsics.checkNotNullParameter(articleEnvelope, "<this>");
        Intrinsics.checkNotNullParameter(originalPath, "originalPath");
        Intrinsics.checkNotNullParameter(subscribedTopics, "subscribedTopics");
        Intrinsics.checkNotNullParameter(categoriesFromAppConfig, "categoriesFromAppConfig");

        StoryPage storyPage = articleEnvelope.storyPage;

        // Without a story page there is nothing to map, so the method returns null before it
        // builds any model and before it reaches UniqueNames.clear().
        if (storyPage == null) return null;

        // These locals are read once and shared by the body, ad, rail, gallery and lead steps
        // below. storyTags stays possibly null, and each step filters it on its own.
        List leadFields = storyPage.storyLead;
        String storyIU = storyPage.iu;
        List blendedGalleries = storyPage.blendedGallery;
        String pageSection = storyPage.primarySection;
        String id = storyPage.id;
        String pageType = storyPage.pageType;
        List storyTags = storyPage.targetingTags;

        // articleContent collects body models in storyBodyV3 order, with each field's models in
        // the fixed order of the checks in toStoryBodyModels.
        ArrayList articleContent = new ArrayList<>();

        List bodyFields = storyPage.storyBodyV3;
        if (bodyFields != null) {
            // Null entries of storyBodyV3 are dropped first, and collectionSizeOrDefault presizes
            // the next list to the number of non-null fields.
            List bodyFieldsNotNull = CollectionsKt.filterNotNull((Iterable) bodyFields);
            ArrayList bodyFieldsFragments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bodyFieldsNotNull, 10));
            for (StoryBodyV3 bodyV3 : (Iterable<StoryBodyV3>) bodyFieldsNotNull) {
                // Only the story body fragment of each entry is passed on; the rest of the
                // StoryBodyV3 wrapper is not used.
                bodyFieldsFragments.add(bodyV3.storyPageViewStoryBodyFieldFragment);
            }
            for (StoryPageViewStoryBodyFieldFragment storyBody : (ArrayList<StoryPageViewStoryBodyFieldFragment>) bodyFieldsFragments) {
                String environment = storyPage.environmentName;
                // Null strings become "", and an empty or null id or iu also becomes "". The
                // arguments line up by position: pageSection goes to siteSection, pageType to
                // category, storyPage.category to designTheme and categoriesFromAppConfig to
                // topicsList. The tags are filtered again for every body field.
                articleContent.addAll(
                        StoryArticleMapper.toStoryBodyModels(
                                storyBody,
                                storyTags != null ? CollectionsKt.filterNotNull((Iterable) storyTags) : new ArrayList<>(),
                                pageSection != null ? pageSection : "",
                                pageType != null ? pageType : "",
                                storyPage.production,
                                environment != null ? environment : "",
                                (id == null || id.length() == 0) ? "" : id,
                                (storyIU == null || storyIU.length() == 0) ? "" : storyIU,
                                storyPage.category,
                                subscribedTopics,
                                categoriesFromAppConfig
                        )
                );
            }
        }

        // storyPageId follows the same rule as the id passed to the body step: null and "" both
        // give "".
        String storyPageId = ((id == null || id.length() == 0) ? "" : id);

        // A null media item id becomes "", while the date, link, language and headline fields read
        // next keep null when they are absent.
        String assetId = storyPage.mediaAPIItemId;
        if (assetId == null) {
            assetId = "";
        }

        // The published and modified dates go to the container as given, in both their plain and
        // ISO forms, with no defaults; dateCreated is a boxed Long and may be null.
        String datePublished = storyPage.datePublished;

        String datePublishedISO8601 = storyPage.datePublishedISO;

        Long dateCreated = storyPage.publishedTime;

        String url = storyPage.translatedStoryLink;

        String languageCode = storyPage.language;

        String dateModified = storyPage.dateModified;

        String dateModifiedISO8601 = storyPage.dateModifiedISO;

        String showUpdatedDate = storyPage.showUpdatedDate;

        String environmentName = storyPage.environmentName;

        String headLine = storyPage.headline;

        String storyClientIu = storyPage.iu;

        // These locals copy page fields one to one, and some are passed under other names:
        // primaryImageId takes authorByline and developerMode takes production.
        String primaryImageId = storyPage.authorByline;

        String description = storyPage.description;

        String storyType = storyPage.pageType;
        String primaryMediaType = storyPage.primaryMediaType;
        String primarySec = storyPage.primarySection;
        boolean developerMode = storyPage.production;
        List secondarySections = storyPage.secondarySections;
        // Secondary sections and targeting tags become lists without null items, and a missing
        // list gives an empty one, so the container gets a list in both cases.
        List secondarySectionsList = secondarySections != null
                ? CollectionsKt.filterNotNull((Iterable) secondarySections) : CollectionsKt.emptyList();

        String targetingPageTypeStr = storyPage.pageType;
        List targetingTagsList = storyTags != null
                ? CollectionsKt.filterNotNull((Iterable) storyTags) : CollectionsKt.emptyList();

        ArticleGoogleAd articleGoogleAd;
        AdBanner adBannerGoogleDfP = storyPage.adBanner;
        GoogleDfPAdModuleFragment googleAdModel;
        // The article-level ad exists only when the page has an ad banner whose Google DfP
        // fragment is set. The assignment inside the condition runs only after adBanner is known
        // to be non-null; otherwise articleGoogleAd stays null.
        if (adBannerGoogleDfP != null && (googleAdModel = adBannerGoogleDfP.googleDfPAdModuleFragment) != null) {
            articleGoogleAd = ArticleMapper.toGoogleAd(
                    googleAdModel,
                    storyTags != null ? CollectionsKt.filterNotNull((Iterable) storyTags) : new ArrayList<>(),
                    pageSection != null ? pageSection : "",
                    pageType != null ? pageType : "",
                    storyPage.production,
                    (id == null || id.length() == 0) ? "" : id,
                    storyPage.category
            );
        } else {
            articleGoogleAd = null;
        }

        List articleAuthors;
        List authorList = storyPage.authors;
        if (authorList != null) {
            ArrayList authors = new ArrayList<>();
            // Null authors are skipped, and any author that ArticleMapper.toAuthor maps to null is
            // left out, so the list can be shorter than storyPage.authors.
            for (Author3 authorDetails : (Iterable<Author3>) CollectionsKt.filterNotNull((Iterable) authorList)) {
                ArticleAuthor author = ArticleMapper.toAuthor(authorDetails.authorFragment);
                if (author != null) {
                    authors.add(author);
                }
            }
            articleAuthors = authors;
        } else {
            // A missing author list gives an empty list rather than null.
            articleAuthors = CollectionsKt.emptyList();
        }

        List heartRailBelowModels;
        List heartRailBelow = storyPage.below;
        if (heartRailBelow != null) {
            ArrayList models = new ArrayList<>();
            // Each rail entry gives at most one model, chosen in this priority order: Nativo ad,
            // then Google DfP ad, then HTML module. Null entries and entries with none of these
            // give no model.
            for (Below heartRail : (Iterable<Below>) heartRailBelow) {
                BaseArticleModel model;
                if (heartRail != null) {
                    // These defaults are rebuilt for each entry from the same page values the body
                    // and ad steps use.
                    List targetingTags10 = storyTags != null ? CollectionsKt.filterNotNull((Iterable) storyTags) : new ArrayList<>();
                    String primarySection10 = pageSection != null ? pageSection : "";
                    String pageType10 = pageType != null ? pageType : "";
                    boolean developerMode10 = storyPage.production;
                    String storyId10 = (id == null || id.length() == 0) ? "" : id;
                    String category10 = storyPage.category;

                    NativoAdFragment nativoAdFragment = heartRail.nativoAdFragment;

                    // A Nativo ad that maps to nothing falls through to the Google ad and HTML module
                    if (nativoAdFragment == null || (model = ArticleMapper.toNativoAd(nativoAdFragment)) == null) {
                        GoogleDfPAdModuleFragment googleAdModuleFragment = heartRail.googleDfPAdModuleFragment;
                        if (googleAdModuleFragment != null) {
                            // Here the tags go in as an immutable list through CollectionUtils,
                            // unlike the ArticleMapper ad call above, which takes the plain
                            // filtered list.
                            model = GoogleDfPAdModelMapper.buildGoogleDfPAdModel(
                                    googleAdModuleFragment,
                                    CollectionUtils.toImmutableList(targetingTags10),
                                    primarySection10,
                                    pageType10,
                                    developerMode10,
                                    storyId10,
                                    category10
                            );
                        } else {
                            HtmlModuleFragment htmlModuleLinkFragment = heartRail.htmlModuleFragment;
                            if (htmlModuleLinkFragment != null) {
                                // The HTML module is first mapped to its embed model and then
                                // converted to the article's HTML module model.
                                model = EmbedModuleMapper.toHtmlModuleModel(htmlModuleLinkFragment).toArticleHtmlModule();
                            } else {
                                model = null;
                            }
                        }
                    }
                } else {
                    model = null;
                }
                // Only non-null models are added. For example, a rail of [null, a Nativo ad that
                // maps, an entry with only an HTML module] gives two models.
                if (model != null) {
                    models.add(model);
                }
            }
            heartRailBelowModels = models;
        } else {
            heartRailBelowModels = CollectionsKt.emptyList();
        }

        BlendedGallery blendedGallery;
        BlendedGallery2 blendedGalleryFragment;
        CarouselFragment collageCarouselFragment;
        // Only the first blended gallery entry is used, and only if it has a carousel. A missing
        // anchor id, description or title becomes "". For example, a first entry whose carousel
        // has a null title gives a BlendedGallery with title "".
        if (blendedGalleries != null
                && (blendedGalleryFragment = (BlendedGallery2) CollectionsKt.firstOrNull(blendedGalleries)) != null
                && (collageCarouselFragment = blendedGalleryFragment.carouselFragment) != null) {
            String anchorId = collageCarouselFragment.getAnchorId();
            String galleryDesc = collageCarouselFragment.getDescription();
            String galleryTitle = collageCarouselFragment.getTitle();
            // The gallery content comes from BlendedGalleryExtKt, given the story iu (or "") and
            // the raw page type, which may be null.
            blendedGallery = new BlendedGallery(
                    anchorId != null ? anchorId : "",
                    galleryDesc != null ? galleryDesc : "",
                    galleryTitle != null ? galleryTitle : "",
                    BlendedGalleryExtKt.toBlendedGallery(collageCarouselFragment, storyIU != null ? storyIU : "", pageType));
        } else {
            blendedGallery = null;
        }

        // The first lead field that maps to a lead type wins
        BaseLeadType leadType = null;
        // Null lead entries, and entries that toLeadType cannot map, leave leadType null and the
        // loop moves on. If none maps, or leadFields is null, leadType ends null. Unlike the body
        // step, the raw page strings go in here without "" defaults, and the tags stay null when
        // the page has none.
        if (leadFields != null) {
            for (StoryLead storyLead : (Iterable<StoryLead>) leadFields) {
                StoryLead2 leadField = toStoryLead2(storyLead);
                if (leadField != null) {
                    List storyTagsFiltered = storyTags != null ? CollectionsKt.filterNotNull((Iterable) storyTags) : null;
                    leadType = ArticleMapper.toLeadType(
                            leadField,
                            storyPage.iu,
                            storyPage.primarySection,
                            storyPage.pageType,
                            storyTagsFiltered,
                            storyPage.environmentName
                    );
                } else {
                    leadType = null;
                }
                if (leadType != null) {
                    break;
                }
            }
        }

        List secondaryHeadlines = storyPage.subHeadline;
        // Only the first sub headline is kept; a missing or empty list gives null.
        String secondaryHeadline = secondaryHeadlines != null ? (String) CollectionsKt.firstOrNull(secondaryHeadlines) : null;

        String contentType = storyPage.typeId;

        // gaPropertyId takes webViewLink and falls back to the originalPath argument when
        // webViewLink is null or empty. For example, webViewLink "" gives originalPath.
        String gaPropertyId = storyPage.webViewLink;
        if (gaPropertyId == null || gaPropertyId.length() == 0) {
            gaPropertyId = originalPath;
        }

        // These values are turned into text with String.valueOf, which turns a null reference into
        // "null" rather than "".
        String ga4_story_featured_media = String.valueOf(storyPage.ga4Featured);
        String ga4_card_has_lead_media = String.valueOf(storyPage.ga4LeadMedia);
        String ga4_card_has_linked_video = String.valueOf(storyPage.ga4LinkedVideo);
        String ga4_card_media_style = String.valueOf(storyPage.ga4Style);
        String ga4_card_publish_date = storyPage.pageDisplayDate;
        String ga4_category = storyPage.ga4PageType;
        // A missing GA4 page type defaults to "Article".
        if (ga4_category == null) {
            ga4_category = "Article";
        }
        // isSportsPage takes parselyEnabled, and the following locals likewise take page fields
        // under other names; they are passed to the container in the positions its constructor
        // expects.
        boolean isSportsPage = storyPage.parselyEnabled;
        String ga4_team_name = String.valueOf(storyPage.ga4CharacterCount);
        String ga4_card_linked_character_count = storyPage.ga4InfoboxPresent;
        String viafouraId = storyPage.ga4InlineLinkPresent;
        String ga4_slugline = storyPage.ga4Slugline;
        Integer storyPageGA4ArticleVersion = storyPage.ga4Urgency;
        // A null ga4Urgency becomes "", and any other value becomes its decimal text; for example,
        // 3 gives "3". The conditional's result is an Object, so toString works on both branches.
        String ga4_article_version_value = (storyPageGA4ArticleVersion != null ? storyPageGA4ArticleVersion : "").toString();

        String parentStoryId = storyPage.hubPeekPosition;

        // Lead image: YouTube thumbnail of the first gallery slide, then the first gallery image, then the lead media
        ApImage image;
        BlendedGallery2 imageGallery;
        CarouselFragment imageCarousel;
        List<CarouselFragment.SlidesV2> slidesV2;
        CarouselFragment.SlidesV2 firstSlideV2;
        YouTubeVideoPlayerFragment youTubeVideoPlayerFragment;
        // Every link of this chain must be present: the page's galleries, the first entry, its
        // carousel, its slides, the first slide, its YouTube fragment, and a thumbnail from
        // toYouTubeThumbnailImage. The first null sends control to the fallbacks.
        if (blendedGalleries == null
                || (imageGallery = (BlendedGallery2) CollectionsKt.firstOrNull(blendedGalleries)) == null
                || (imageCarousel = imageGallery.carouselFragment) == null
                || (slidesV2 = imageCarousel.getSlidesV2()) == null
                || (firstSlideV2 = CollectionsKt.firstOrNull(slidesV2)) == null
                || (youTubeVideoPlayerFragment = firstSlideV2.getYouTubeVideoPlayerFragment()) == null
                || (image = ArticleMapper.toYouTubeThumbnailImage(youTubeVideoPlayerFragment)) == null) {
            // image starts null here. The gallery fallback walks the first gallery, its first
            // slide and that slide's first media item, and takes the AP image of its NewsImage.
            image = null;
            if (blendedGalleries != null) {
                BlendedGallery2 galleryFragment = (BlendedGallery2) CollectionsKt.firstOrNull(blendedGalleries);
                if (galleryFragment != null) {
                    CarouselFragment galleryCarousel = galleryFragment.carouselFragment;
                    if (galleryCarousel != null) {
                        // The carousel is mapped through ArticleMapper.toGallery rather than read
                        // directly, and the first media item is cast to ArticleImage.
                        ArticleGallery articleGallery = ArticleMapper.toGallery(galleryCarousel);
                        if (articleGallery != null) {
                            List<ArticleGallerySlide> slides = articleGallery.getSlides();
                            if (slides != null) {
                                ArticleGallerySlide slide = CollectionsKt.firstOrNull(slides);
                                if (slide != null) {
                                    ImmutableList media = slide.getMedia();
                                    if (media != null) {
                                        ArticleImage articleImage = (ArticleImage) CollectionsKt.firstOrNull(media);
                                        if (articleImage != null) {
                                            NewsImage newsImage = articleImage.getImage();
                                            if (newsImage != null) {
                                                image = newsImage.getApImage();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The lead fields are tried only when both gallery sources give nothing. Each lead is
            // mapped again with toLeadType, and the first whose leadImage is non-null is used; if
            // none gives one, image stays null.
            if (image == null && leadFields != null) {
                for (StoryLead storyLead : (Iterable<StoryLead>) leadFields) {
                    StoryLead2 leadField = toStoryLead2(storyLead);
                    // image is cleared at the start of each pass, so a lead that gives no image
                    // leaves it null and the loop goes on.
                    image = null;
                    if (leadField != null) {
                        List leadTags = storyTags != null ? CollectionsKt.filterNotNull((Iterable) storyTags) : null;
                        BaseLeadType imageLeadType = ArticleMapper.toLeadType(
                                leadField,
                                storyPage.iu,
                                storyPage.primarySection,
                                storyPage.pageType,
                                leadTags,
                                storyPage.environmentName
                        );
                        if (imageLeadType != null) {
                            image = ArticleMapper.leadImage(imageLeadType);
                        }
                    }
                    if (image != null) {
                        break;
                    }
                }
            }
        }

        // hubSource takes viafouraCointainerId and shouldDisplayAudio takes requiresLogin, both
        // read unchanged from the page.
        String hubSource = storyPage.viafouraCointainerId;
        boolean shouldDisplayAudio = storyPage.requiresLogin;

        // The arguments are positional, so moving any local changes which container field it
        // fills. The literal arguments (0L, the nulls, "", the booleans, 0 and
        // GraphqlQueryType.UNKNOWN) are the same for every story page.
        ArticleDataContainer container = new ArticleDataContainer(storyPageId, assetId, articleGoogleAd, articleAuthors,
                datePublished, datePublishedISO8601, languageCode, url, ga4_card_publish_date, dateCreated, 0L, dateModified,
                dateModifiedISO8601, showUpdatedDate, description, environmentName, headLine,
                storyClientIu, primaryImageId, null, storyType, primaryMediaType, primarySec,
                developerMode, secondarySectionsList, articleContent, blendedGallery, leadType,
                secondaryHeadline, heartRailBelowModels, targetingPageTypeStr, targetingTagsList, contentType,
                gaPropertyId, "", image, ga4_story_featured_media,
                ga4_card_has_lead_media, ga4_card_has_linked_video, ga4_card_media_style,
                ga4_category, isSportsPage, ga4_team_name, ga4_card_linked_character_count,
                viafouraId, ga4_slugline, ga4_article_version_value, parentStoryId,
                hubSource, true, false, false, null, 0,
                true, null, null, null, shouldDisplayAudio, GraphqlQueryType.UNKNOWN);
        // UniqueNames is cleared once the container is built. toStoryBodyModels already clears it
        // after each body field, so this call comes after all the mapping.
        UniqueNames.clear();
        return container;
    }

    /**
     * Maps one story body field to its article models. Notification categories the user is not
     * subscribed to become topics.
     */
    public static final List toStoryBodyModels(
            StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment,
            List tags,
            String siteSection,
            String category,
            boolean developerMode,
            String environmentName,
            String id,
            String storyIu,
            String designTheme,
            Set subscribedTopics,
            ImmutableList topicsList
    ) {
        // Only the fragment and id are checked here; tags, the strings, subscribedTopics and
        // topicsList are not, and the two collections are tested for null further down.
        Intrinsics.checkNotNullParameter(storyPageViewStoryBodyFieldFragment, "<this>");
        Intrinsics.checkNotNullParameter(id, "id");
        // Each sub-fragment that is set adds one model, in the fixed order of the checks below. A
        // field with several set fragments gives several models, and a field with none gives an
        // empty list.
        ArrayList articleBodyModels = new ArrayList<>();

        // HTML String
        HtmlStringFragment htmlStringFragment = storyPageViewStoryBodyFieldFragment.getHtmlStringFragment();
        if (htmlStringFragment != null) {
            articleBodyModels.add(ArticleMapper.toHtmlString(htmlStringFragment));
        }

        // HTML Module
        HtmlModuleEnhancementFragment htmlModuleEnhancementFragment = storyPageViewStoryBodyFieldFragment.getHtmlModuleEnhancementFragment();
        if (htmlModuleEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toHtmlModuleList(htmlModuleEnhancementFragment));
        }

        // Iframe Module
        IframeModuleEnhancementFragment iframeModuleEnhancementFragment = storyPageViewStoryBodyFieldFragment.getIframeModuleEnhancementFragment();
        if (iframeModuleEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toIFrameList(iframeModuleEnhancementFragment));
        }

        // Infobox
        InfoboxEnhancementFragment infoboxEnhancementFragment = storyPageViewStoryBodyFieldFragment.getInfoboxEnhancementFragment();
        if (infoboxEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toInfoBox(infoboxEnhancementFragment));
        }

        // Attachment
        AttachmentEnhancementFragment attachmentEnhancementFragment = storyPageViewStoryBodyFieldFragment.getAttachmentEnhancementFragment();
        if (attachmentEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toAttachment(attachmentEnhancementFragment));
        }

        // Block Quote
        BlockquoteEnhancementFragment blockquoteEnhancementFragment = storyPageViewStoryBodyFieldFragment.getBlockquoteEnhancementFragment();
        if (blockquoteEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toBlockQuote(blockquoteEnhancementFragment));
        }

        // External Content
        ExternalContentWrapperFragment externalContentWrapperFragment = storyPageViewStoryBodyFieldFragment.getExternalContentWrapperFragment();
        if (externalContentWrapperFragment != null) {
            articleBodyModels.add(ArticleMapper.toExternal(externalContentWrapperFragment));
        }

        // Ad
        AdRichTextElementFragment adRichTextElementFragment = storyPageViewStoryBodyFieldFragment.getAdRichTextElementFragment();
        if (adRichTextElementFragment != null) {
            // The ad model gets the targeting values: tags, site section, the category argument,
            // developer mode, id and design theme.
            articleBodyModels.add(ArticleMapper.toAdRichText(adRichTextElementFragment, tags, siteSection, category,
                    developerMode, id, designTheme));
        }

        // Image
        ImageEnhancementFragment imageEnhancementFragment = storyPageViewStoryBodyFieldFragment.getImageEnhancementFragment();
        if (imageEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toImageEnhancement(imageEnhancementFragment));
        }

        // Horizontal Rule
        HorizontalRuleEnhancementFragment horizontalRuleEnhancementFragment = storyPageViewStoryBodyFieldFragment.getHorizontalRuleEnhancementFragment();
        if (horizontalRuleEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toHorizontalRule(horizontalRuleEnhancementFragment));
        }

        // Video
        VideoEnhancementFragment videoEnhancementFragment = storyPageViewStoryBodyFieldFragment.getVideoEnhancementFragment();
        if (videoEnhancementFragment != null) {
            // Video is the only body model that is given the story iu and the environment name.
            articleBodyModels.add(ArticleMapper.toVideoEnhancement(videoEnhancementFragment, storyIu, tags, siteSection, category,
                    environmentName));
        }

        // Rich Text Heading
        RichTextHeadingEnhancementFragment richTextHeadingEnhancementFragment = storyPageViewStoryBodyFieldFragment.getRichTextHeadingEnhancementFragment();
        if (richTextHeadingEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toRichHeading(richTextHeadingEnhancementFragment));
        }

        // List
        ListEnhancementFragment listEnhancementFragment = storyPageViewStoryBodyFieldFragment.getListEnhancementFragment();
        if (listEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toList(listEnhancementFragment));
        }

        // Image Two Up
        ImageTwoUpEnhancementFragment imageTwoUpEnhancementFragment = storyPageViewStoryBodyFieldFragment.getImageTwoUpEnhancementFragment();
        if (imageTwoUpEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toImageTwoUp(imageTwoUpEnhancementFragment));
        }

        // Pull Quote
        PullQuoteEnhancementFragment pullQuoteEnhancementFragment = storyPageViewStoryBodyFieldFragment.getPullQuoteEnhancementFragment();
        if (pullQuoteEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toPullQuote(pullQuoteEnhancementFragment));
        }

        // Carousel
        CarouselEnhancementFragment carouselEnhancementFragment = storyPageViewStoryBodyFieldFragment.getCarouselEnhancementFragment();
        if (carouselEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toCarousel(carouselEnhancementFragment));
        }

        // Page Promo
        PagePromoEnhancementFragment pagePromoEnhancementFragment = storyPageViewStoryBodyFieldFragment.getPagePromoEnhancementFragment();
        if (pagePromoEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toPagePromoEnhancement(pagePromoEnhancementFragment));
        }

        // Link
        LinkEnhancementFragment linkEnhancementFragment = storyPageViewStoryBodyFieldFragment.getLinkEnhancementFragment();
        if (linkEnhancementFragment != null) {
            // Links go through ArticleLinkMapper rather than ArticleMapper.
            articleBodyModels.add(ArticleLinkMapper.toArticleLink(linkEnhancementFragment));
        }

        // Audio
        AudioEnhancementFragment audioEnhancementFragment = storyPageViewStoryBodyFieldFragment.getAudioEnhancementFragment();
        if (audioEnhancementFragment != null) {
            articleBodyModels.add(ArticleMapper.toAudio(audioEnhancementFragment));
        }

        // Notification Category
        NotificationCategoryRichTextElementFragment notificationCategoryRichTextElementFragment = storyPageViewStoryBodyFieldFragment.getNotificationCategoryRichTextElementFragment();
        if (notificationCategoryRichTextElementFragment != null) {
            // The notification categories become a Topics model that lists only categories whose
            // reference is not in subscribedTopics.
            List<NotificationCategoryRichTextElementFragment.NotificationCategory> notificationCategoryTopics = notificationCategoryRichTextElementFragment.getNotificationCategory();
            ImmutableList topics;
            if (notificationCategoryTopics != null) {
                ArrayList unsubscribedTopics = new ArrayList<>();
                for (NotificationCategoryRichTextElementFragment.NotificationCategory notificationCategory : notificationCategoryTopics) {
                    Topic topic = null;
                    // When subscribedTopics is null, no topic is made, so the Topics model is
                    // added with an empty list.
                    if (subscribedTopics != null) {
                        NotificationCategory notificationCategoryFragment;
                        String notificationCategoryRef;
                        if (notificationCategory != null
                                && (notificationCategoryFragment = notificationCategory.getNotificationCategory()) != null) {
                            notificationCategoryRef = notificationCategoryFragment.getReference();
                        } else {
                            notificationCategoryRef = null;
                        }
                        // A missing category or reference is checked as "". It therefore counts as
                        // unsubscribed unless the set holds "", and it then gives a topic with an
                        // empty title and reference.
                        if (notificationCategoryRef == null) {
                            notificationCategoryRef = "";
                        }
                        if (!subscribedTopics.contains(notificationCategoryRef)) {
                            NotificationCategory titleFragment;
                            String title;
                            if (notificationCategory != null
                                    && (titleFragment = notificationCategory.getNotificationCategory()) != null) {
                                title = titleFragment.getTitle();
                            } else {
                                title = null;
                            }
                            // A missing title becomes "", the same default the reference gets
                            // next.
                            String topicTitle = title == null ? "" : title;

                            NotificationCategory referenceFragment;
                            String reference;
                            if (notificationCategory != null
                                    && (referenceFragment = notificationCategory.getNotificationCategory()) != null) {
                                reference = referenceFragment.getReference();
                            } else {
                                reference = null;
                            }
                            String topicReference = reference == null ? "" : reference;

                            // Without its own description, the category takes the one of the matching app config topic
                            NotificationCategory descriptionFragment;
                            String topicDescription;
                            // topicsList is searched in order, and the first topic whose reference
                            // equals the category's raw reference supplies the description. If
                            // none matches, or topicsList is null, the description stays null. For
                            // example, a category with reference r and no description, with
                            // topicsList holding topic r whose description is d, gives a Topic
                            // with description d.
                            if (notificationCategory == null
                                    || (descriptionFragment = notificationCategory.getNotificationCategory()) == null
                                    || (topicDescription = descriptionFragment.getDescription()) == null) {
                                topicDescription = null;
                                if (topicsList != null) {
                                    Topic topicFromList = null;
                                    Iterator iterator = topicsList.iterator();
                                    while (iterator.hasNext()) {
                                        Topic candidate = (Topic) iterator.next();
                                        String candidateReference = candidate.getReference();
                                        NotificationCategory matchFragment;
                                        String categoryReference;
                                        if (notificationCategory != null
                                                && (matchFragment = notificationCategory.getNotificationCategory()) != null) {
                                            categoryReference = matchFragment.getReference();
                                        } else {
                                            categoryReference = null;
                                        }
                                        // areEqual compares in a null-safe way, so a category
                                        // without a reference matches a config topic whose
                                        // reference is also null.
                                        if (Intrinsics.areEqual(candidateReference, categoryReference)) {
                                            topicFromList = candidate;
                                            break;
                                        }
                                    }
                                    if (topicFromList != null) {
                                        topicDescription = topicFromList.getDescription();
                                    }
                                }
                            }
                            // Every topic made here gets false for both flags.
                            topic = new Topic(topicTitle, topicDescription, topicReference, false, false);
                        }
                    }
                    if (topic != null) {
                        unsubscribedTopics.add(topic);
                    }
                }
                // If toItemList gives null, the shared empty list is used instead, so Topics never
                // receives null.
                topics = CollectionUtils.toItemList(unsubscribedTopics);
                if (topics == null) {
                    topics = CollectionUtils.EMPTY;
                }
            } else {
                topics = CollectionUtils.EMPTY;
            }
            // A Topics model is added whenever the fragment is present, even when every category
            // is subscribed and the list is empty.
            articleBodyModels.add(new Topics(topics));
        }
        // UniqueNames is cleared at the end of every call, so once per body field when called from
        // toArticleDataContainer.
        UniqueNames.clear();
        // Mappers that returned null drop out here, so the returned list holds only non-null
        // models.
        return CollectionsKt.filterNotNull(articleBodyModels);
    }

    /**
     * The story query's lead list holds StoryLead (its adapter, LeadAdapter, builds them); the lead
     * mapping takes StoryLead2, which has the same fragments and one more slot the query does not
     * ask for.
     */
    private static StoryLead2 toStoryLead2(StoryLead lead) {
        // A null lead maps to null, which both lead loops in toArticleDataContainer treat like a
        // lead that gives no lead type or image.
        if (lead == null) {
            return null;
        }
        // The fragments are copied by position, and the fourth constructor argument is always
        // null.
        return new StoryLead2(lead.carouselFragment, lead.figureFragment, lead.htmlEmbedLeadFragment, null, lead.videoLeadFragment, lead.typename);
    }
}
