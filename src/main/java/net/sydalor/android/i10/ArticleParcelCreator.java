/*
 * Rebuilds article-model objects, plus two Google library parcel types, from an Android Parcel,
 * using one creator class whose integer identifier picks the target type. createFromParcel
 * switches on the identifier and reads fields in a fixed order. A Parcel is read by position with
 * no field names, so that order must match the order the writer used. Nullable values are preceded
 * by an int flag, where zero means null. Lists are stored as an int count followed by that many
 * elements, which ClassListReader.readInto gathers. newArray switches on the same identifier to
 * return a typed array, and in both methods any identifier outside 0 to 28 falls through to
 * ArticleImage.
 */
package net.sydalor.android.i10;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleAdRichText;
import com.torvalix.app.core.common.model.article.ArticleAttachment;
import com.torvalix.app.core.common.model.article.ArticleAudio;
import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.article.ArticleAuthorSocial;
import com.torvalix.app.core.common.model.article.ArticleBlockQuote;
import com.torvalix.app.core.common.model.article.ArticleCarousel;
import com.torvalix.app.core.common.model.article.ArticleCarouselPaperDto;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.article.ArticleEmbedLead;
import com.torvalix.app.core.common.model.article.ArticleExternal;
import com.torvalix.app.core.common.model.article.ArticleExternalContent;
import com.torvalix.app.core.common.model.article.ArticleExternalFacebook;
import com.torvalix.app.core.common.model.article.ArticleExternalInstagram;
import com.torvalix.app.core.common.model.article.ArticleExternalTweet;
import com.torvalix.app.core.common.model.article.ArticleGallery;
import com.torvalix.app.core.common.model.article.ArticleGalleryPaperDto;
import com.torvalix.app.core.common.model.article.ArticleGallerySlide;
import com.torvalix.app.core.common.model.article.ArticleGallerySlidePaperDto;
import com.torvalix.app.core.common.model.article.ArticleGoogleAd;
import com.torvalix.app.core.common.model.article.ArticleHorizontalRule;
import com.torvalix.app.core.common.model.article.ArticleHtmlLinkContainer;
import com.torvalix.app.core.common.model.article.ArticleHtmlModule;
import com.torvalix.app.core.common.model.article.ArticleHtmlModuleEnhancementList;
import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.common.model.article.ArticleIFrameList;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.BaseLeadType;
import com.torvalix.app.core.common.model.article.BlendedGallery;
import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement;
import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior;
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import net.sydalor.android.parcel.ClassListReader;
/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers must cast the
 * result to the type their identifier selects.
 */
public final class ArticleParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int identifier;

    /**
     * The identifier is set once here and never changes, so an instance always builds the same
     * type; for example, an instance built with 7 always yields ArticleAuthorSocial.
     */
    public ArticleParcelCreator(int identifier) {
        this.identifier = identifier;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position just past
     * its last field. A caller reading several objects in a row therefore gets them back in the
     * order they were written.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.identifier) {
            case 0: {
                // The whole layout for this case belongs to the Play services class's own creator;
                // nothing is read here first.
                return GetRestoreCredentialResponse.CREATOR.createFromParcel(parcel);
            }
            case 1: {
                return RemoteMessage.CREATOR.createFromParcel(parcel);
            }
            case 2: {
                // The three strings are read as id, headline, url; swapping two reads would
                // silently swap the values, since all three are strings.
                String id = parcel.readString();
                String headline = parcel.readString();
                String url = parcel.readString();
                // Flagged value: an int of 0 yields null and nothing more is read, while any
                // nonzero int is followed by the ApImage fields. For example, ints 0 then 1 give a
                // null image and then a present query type.
                ApImage image = parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel);
                GraphqlQueryType queryType = parcel.readInt() != 0 ? GraphqlQueryType.CREATOR.createFromParcel(parcel) : null;
                // Booleans travel as ints; any nonzero value counts as true, so 2 reads the same
                // as 1.
                boolean isSaved = parcel.readInt() != 0;
                // Both timestamps are plain longs with no flag, so they are always present, and
                // their order alone tells them apart.
                long savedAtMillis = parcel.readLong();
                long publishedAtMillis = parcel.readLong();
                return new Article(id, headline, url, image, queryType, isSaved, savedAtMillis, publishedAtMillis);
            }
            case 3: {
                // This list has no presence flag, so a count of 0 gives an empty list, never null.
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                // The loop body is empty: i advances only through the value readInto returns, and
                // the loop ends only when that value equals count.
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleAdRichText.class, parcel, items, i, 1)) {
                }
                return new ArticleAdRichText(items);
            }
            case 4:
                // The enhancement is read with no flag before it, so it is always constructed from
                // the parcel.
                return new ArticleAttachment(AttachmentEnhancement.CREATOR.createFromParcel(parcel));
            case 5: {
                String title = parcel.readString();
                String description = parcel.readString();
                String mediaUrl = parcel.readString();
                // The sources count comes straight after the three strings, with no presence flag.
                int count = parcel.readInt();
                ArrayList<Html5AudioPlayerSource> sources = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(Html5AudioPlayerSource.CREATOR, parcel, sources, i, 1)) {
                }
                return new ArticleAudio(title, description, mediaUrl, sources);
            }
            case 6: {
                String name = parcel.readString();
                String jobTitle = parcel.readString();
                ArrayList<NewsImage> images;
                // Unlike the socials list below, the image list is flagged. Flag 0 gives null;
                // flag 1 with count 0 gives an empty list. So ints 1, 0 and a single int 0 produce
                // different results.
                if (parcel.readInt() == 0) {
                    images = null;
                } else {
                    int count = parcel.readInt();
                    images = new ArrayList<>(count);
                    for (int i = 0; i != count; i = ClassListReader.readInto(NewsImage.CREATOR, parcel, images, i, 1)) {
                    }
                }
                String biography = parcel.readString();
                String profileUrl = parcel.readString();
                String contactEmail = parcel.readString();
                // The socials list has no flag, so a missing list cannot be told apart from an
                // empty one.
                int socialCount = parcel.readInt();
                ArrayList<ArticleAuthorSocial> socials = new ArrayList<>(socialCount);
                for (int i = 0; i != socialCount; i = ClassListReader.readInto(ArticleAuthorSocial.CREATOR, parcel, socials, i, 1)) {
                }
                return new ArticleAuthor(name, jobTitle, images, biography, profileUrl, contactEmail, socials);
            }
            case 7:
                // Java evaluates arguments left to right, so the four strings fill the constructor
                // parameters in the order they were read. Reordering the arguments would change
                // which field receives which string.
                return new ArticleAuthorSocial(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 8: {
                // Two unflagged lists come back to back, and the second count is read only after
                // every element of the first has been consumed. For example, ints 2, quote, quote,
                // 0 give two quotes and an empty source list.
                int count = parcel.readInt();
                ArrayList quotes = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleBlockQuote.class, parcel, quotes, i, 1)) {
                }
                int sourceCount = parcel.readInt();
                ArrayList sources = new ArrayList<>(sourceCount);
                for (int i = 0; i != sourceCount; i = ClassListReader.readInto(ArticleBlockQuote.class, parcel, sources, i, 1)) {
                }
                return new ArticleBlockQuote(quotes, sources);
            }
            case 9: {
                int count = parcel.readInt();
                ArrayList<ArticleGallery> galleries = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGallery.CREATOR, parcel, galleries, i, 1)) {
                }
                return new ArticleCarousel(galleries);
            }
            case 10: {
                int count = parcel.readInt();
                ArrayList<ArticleGalleryPaperDto> galleries = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGalleryPaperDto.CREATOR, parcel, galleries, i, 1)) {
                }
                return new ArticleCarouselPaperDto(galleries);
            }
            case 11: {
                String headline = parcel.readString();
                String subhead = parcel.readString();
                // The ad is flagged; with flag 0 the next read is the author count.
                ArticleGoogleAd googleAd = parcel.readInt() == 0 ? null : ArticleGoogleAd.CREATOR.createFromParcel(parcel);
                int authorCount = parcel.readInt();
                ArrayList<ArticleAuthor> articles = new ArrayList<>(authorCount);
                for (int i = 0; i != authorCount; i = ClassListReader.readInto(ArticleAuthor.CREATOR, parcel, articles, i, 1)) {
                }
                String summary = parcel.readString();
                String byline = parcel.readString();
                String dateline = parcel.readString();
                String sectionName = parcel.readString();
                String shareUrl = parcel.readString();
                // A nullable long takes an int flag and then a long. Flag 1 followed by 42 yields
                // Long 42, while flag 0 yields null, and the next long read is dateMillis.
                Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // dateMillis is a plain long with no flag, always read.
                long dateMillis = parcel.readLong();
                String clientId = parcel.readString();
                String source = parcel.readString();
                String location = parcel.readString();
                String brand = parcel.readString();
                String department = parcel.readString();
                String link = parcel.readString();
                String captionText = parcel.readString();
                String storyHtml = parcel.readString();
                String leadCaption = parcel.readString();
                String leadCredit = parcel.readString();
                String canonicalUrl = parcel.readString();
                String category = parcel.readString();
                boolean isPremium = parcel.readInt() != 0;
                // createStringArrayList reads its own length prefix, so no separate count is
                // needed here; a negative stored length gives null.
                ArrayList<String> keywords = parcel.createStringArrayList();
                int relatedCount = parcel.readInt();
                ArrayList relatedItems = new ArrayList<>(relatedCount);
                for (int i = 0; i != relatedCount; i = ClassListReader.readInto(ArticleDataContainer.class, parcel, relatedItems, i, 1)) {
                }
                BlendedGallery leadGallery = parcel.readInt() == 0 ? null : BlendedGallery.CREATOR.createFromParcel(parcel);
                // readParcelable reads a type-tagged value, so the concrete BaseLeadType subclass
                // comes from the stored class name, looked up through the given class loader; a
                // value written as null reads back as null.
                BaseLeadType leadType = parcel.readParcelable(ArticleDataContainer.class.getClassLoader());
                String id = parcel.readString();
                int galleryCount = parcel.readInt();
                // The gallery list uses the same unflagged count-then-elements layout as the
                // related list above it.
                ArrayList galleries = new ArrayList<>(galleryCount);
                for (int i = 0; i != galleryCount; i = ClassListReader.readInto(ArticleDataContainer.class, parcel, galleries, i, 1)) {
                }
                String contentType = parcel.readString();
                ArrayList<String> tags = parcel.createStringArrayList();
                String tuneUUID = parcel.readString();
                String tuneRecommendedAlgo = parcel.readString();
                String attributionDescription = parcel.readString();
                ApImage attributionKicker = parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel);
                String attributionTitle = parcel.readString();
                String attributionDate = parcel.readString();
                String attributionUrl = parcel.readString();
                String attributionLogoUrl = parcel.readString();
                String attributionName = parcel.readString();
                boolean isSponsored = parcel.readInt() != 0;
                String sponsor = parcel.readString();
                String actionText = parcel.readString();
                String contentProfileName = parcel.readString();
                String sponsorLogoUrl = parcel.readString();
                String sponsorUrl = parcel.readString();
                String trackingPixel = parcel.readString();
                String adTag = parcel.readString();
                boolean isLiveBlog = parcel.readInt() != 0;
                boolean isVideo = parcel.readInt() != 0;
                boolean isBreaking = parcel.readInt() != 0;
                kotlinx.collections.immutable.PersistentList latestTabs;
                // Each of the three collections here has a presence flag. When the flag is
                // nonzero, a count and that many elements follow, and they are then passed to
                // net.sydalor.android.z00.a.O.
                if (parcel.readInt() == 0) {
                    latestTabs = null;
                } else {
                    // Inside the flagged branch the count follows the flag directly; with flag 0
                    // no count is present in the parcel.
                    int tabCount = parcel.readInt();
                    ArrayList tabItems = new ArrayList<>(tabCount);
                    for (int i = 0; i != tabCount; i = ClassListReader.readInto(TabItemData.CREATOR, parcel, tabItems, i, 1)) {
                    }
                    // The list is turned into a persistent list only when the flag is set;
                    // otherwise latestTabs stays null.
                    latestTabs = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(tabItems);
                }
                // postsPerDay is a plain int between the tab list and isLive, read even when the
                // tab list was null.
                int postsPerDay = parcel.readInt();
                boolean isLive = parcel.readInt() != 0;
                String viewType = parcel.readString();
                kotlinx.collections.immutable.PersistentList pinnedPosts;
                // Pinned posts come before latest posts, and both hold PostItemData. Swapping the
                // two blocks would swap their contents with no error.
                if (parcel.readInt() == 0) {
                    pinnedPosts = null;
                } else {
                    int postCount = parcel.readInt();
                    ArrayList posts = new ArrayList<>(postCount);
                    for (int i = 0; i != postCount; i = ClassListReader.readInto(PostItemData.CREATOR, parcel, posts, i, 1)) {
                    }
                    pinnedPosts = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(posts);
                }
                kotlinx.collections.immutable.PersistentList latestPosts;
                if (parcel.readInt() == 0) {
                    latestPosts = null;
                } else {
                    int postCount = parcel.readInt();
                    ArrayList posts = new ArrayList<>(postCount);
                    for (int i = 0; i != postCount; i = ClassListReader.readInto(PostItemData.CREATOR, parcel, posts, i, 1)) {
                    }
                    latestPosts = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(posts);
                }
                boolean hasPaginatedLiveBlogPosts = parcel.readInt() != 0;
                // The query type is read inside the argument list with no flag. Arguments are
                // evaluated left to right, so it is the last item of this layout, read after
                // hasPaginatedLiveBlogPosts.
                return new ArticleDataContainer(headline, subhead, googleAd, articles, summary, byline, dateline, sectionName, shareUrl, longValue, dateMillis, clientId, source, location, brand, department, link, captionText, storyHtml, leadCaption, leadCredit, canonicalUrl, category, isPremium, keywords, relatedItems, leadGallery, leadType, id, galleries, contentType, tags, tuneUUID, tuneRecommendedAlgo, attributionDescription, attributionKicker, attributionTitle, attributionDate, attributionUrl, attributionLogoUrl, attributionName, isSponsored, sponsor, actionText, contentProfileName, sponsorLogoUrl, sponsorUrl, trackingPixel, adTag, isLiveBlog, isVideo, isBreaking, latestTabs, postsPerDay, isLive, viewType, pinnedPosts, latestPosts, hasPaginatedLiveBlogPosts, GraphqlQueryType.CREATOR.createFromParcel(parcel));
            }
            case 12:
                // The layout is string, string, an unflagged HtmlEmbedLinkBehavior, then string.
                // Compare case 25, where the behavior is flagged.
                return new ArticleEmbedLead(parcel.readString(), parcel.readString(), HtmlEmbedLinkBehavior.CREATOR.createFromParcel(parcel), parcel.readString());
            case 13: {
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleExternal.class, parcel, items, i, 1)) {
                }
                // Like cases 3, 23 and 24, this reads a count and then that many elements, and
                // hands the list to the constructor unflagged.
                return new ArticleExternal(items);
            }
            case 14:
                return new ArticleExternalContent(parcel.readString());
            case 15:
                // Cases 15 to 17 share the same two-string layout, so only the identifier decides
                // which type the same data becomes.
                return new ArticleExternalFacebook(parcel.readString(), parcel.readString());
            case 16:
                return new ArticleExternalInstagram(parcel.readString(), parcel.readString());
            case 17:
                return new ArticleExternalTweet(parcel.readString(), parcel.readString());
            case 18: {
                // Cases 18 and 19 read the same four strings and count; they differ only in the
                // slide type read for each element.
                String id = parcel.readString();
                String title = parcel.readString();
                String description = parcel.readString();
                String url = parcel.readString();
                int count = parcel.readInt();
                ArrayList<ArticleGallerySlide> slides = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGallerySlide.CREATOR, parcel, slides, i, 1)) {
                }
                return new ArticleGallery(id, title, description, url, slides);
            }
            case 19: {
                String id = parcel.readString();
                String title = parcel.readString();
                String description = parcel.readString();
                String url = parcel.readString();
                int count = parcel.readInt();
                ArrayList<ArticleGallerySlidePaperDto> slides = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGallerySlidePaperDto.CREATOR, parcel, slides, i, 1)) {
                }
                return new ArticleGalleryPaperDto(id, title, description, url, slides);
            }
            case 20: {
                // The first flag is held in a local variable before the branch; a second flag for
                // the image list follows the CTA string.
                int hasSlides = parcel.readInt();
                // mediaCollection starts as null and changes only when the second flag is nonzero.
                kotlinx.collections.immutable.PersistentList mediaCollection = null;
                kotlinx.collections.immutable.PersistentList slides;
                if (hasSlides == 0) {
                    slides = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList slideItems = new ArrayList<>(count);
                    for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGallerySlide.class, parcel, slideItems, i, 1)) {
                    }
                    slides = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(slideItems);
                }
                // The CTA string sits between the two flagged lists, so it is read whichever way
                // the first flag went.
                String extraSlidesCta = parcel.readString();
                // The second flag is read inline; with flag 0 nothing more is read, and
                // mediaCollection stays null.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    ArrayList images = new ArrayList<>(count);
                    for (int i = 0; i != count; i = ClassListReader.readInto(ArticleImage.CREATOR, parcel, images, i, 1)) {
                    }
                    mediaCollection = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(images);
                }
                return new ArticleGallerySlide(slides, extraSlidesCta, mediaCollection);
            }
            case 21: {
                int hasContainers = parcel.readInt();
                // imageSlides starts as null and is replaced only when the second flag is nonzero.
                ArrayList<ArticleImage> imageSlides = null;
                ArrayList dataContainers;
                if (hasContainers == 0) {
                    dataContainers = null;
                } else {
                    int count = parcel.readInt();
                    dataContainers = new ArrayList<>(count);
                    for (int i = 0; i != count; i = ClassListReader.readInto(ArticleGallerySlidePaperDto.class, parcel, dataContainers, i, 1)) {
                    }
                }
                // contentType lies between the two flagged lists and is always read.
                String contentType = parcel.readString();
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    imageSlides = new ArrayList<>(count);
                    for (int i = 0; i != count; i = ClassListReader.readInto(ArticleImage.CREATOR, parcel, imageSlides, i, 1)) {
                    }
                }
                return new ArticleGallerySlidePaperDto(dataContainers, contentType, imageSlides);
            }
            case 22: {
                String title = parcel.readString();
                String adUnit = parcel.readString();
                String slot = parcel.readString();
                // Ints and strings alternate here: height, then index as a string, then width. The
                // reads must keep this exact order.
                int height = parcel.readInt();
                String index = parcel.readString();
                int width = parcel.readInt();
                // A nullable Boolean takes two ints, a flag and then the value. Ints 1, 0 yield
                // Boolean.FALSE; a single int 0 yields null and uses up only one int.
                Boolean apsEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // A nullable Double is an int flag followed by a double; with flag 0 no double is
                // read.
                Double bidFloor = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Boolean disableAdComponent = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String attributionDescription = parcel.readString();
                Double isBioPage = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Boolean lazyLoadEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String googleAdManagerId = parcel.readString();
                String adManagerPath = parcel.readString();
                Boolean refreshEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean collapseEmptyDiv = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The ternary is written the other way round but keeps the same layout: a nonzero
                // flag is followed by the value.
                Boolean disablePrebid = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
                String cmsAdUnit = parcel.readString();
                String propertyName = parcel.readString();
                String cmsHomePage = parcel.readString();
                String cmsPages = parcel.readString();
                // A string list with its own length prefix, as in case 11.
                ArrayList<String> pubmaticDivId = parcel.createStringArrayList();
                String pubmaticSubDivision = parcel.readString();
                String pubmaticAdUnit = parcel.readString();
                // This boolean has no flag, unlike the nullable Booleans above, so it is always
                // read as one int.
                boolean isNimbusAdUnitEnabled = parcel.readInt() != 0;
                String nativeoAdComponentSelector = parcel.readString();
                String nativoTagId = parcel.readString();
                return new ArticleGoogleAd(title, adUnit, slot, height, index, width, apsEnabled, bidFloor, disableAdComponent, attributionDescription, isBioPage, lazyLoadEnabled, googleAdManagerId, adManagerPath, refreshEnabled, collapseEmptyDiv, disablePrebid, cmsAdUnit, propertyName, cmsHomePage, cmsPages, pubmaticDivId, pubmaticSubDivision, pubmaticAdUnit, isNimbusAdUnitEnabled, nativeoAdComponentSelector, nativoTagId);
            }
            case 23: {
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleHorizontalRule.class, parcel, items, i, 1)) {
                }
                return new ArticleHorizontalRule(items);
            }
            case 24: {
                int count = parcel.readInt();
                ArrayList items = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleHtmlLinkContainer.class, parcel, items, i, 1)) {
                }
                return new ArticleHtmlLinkContainer(items);
            }
            case 25:
                // The layout is six strings, then a flagged HtmlEmbedLinkBehavior, then a final
                // string, all read in argument order.
                return new ArticleHtmlModule(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : HtmlEmbedLinkBehavior.CREATOR.createFromParcel(parcel), parcel.readString());
            case 26: {
                int count = parcel.readInt();
                ArrayList<ArticleHtmlModule> enhancements = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(ArticleHtmlModule.CREATOR, parcel, enhancements, i, 1)) {
                }
                return new ArticleHtmlModuleEnhancementList(enhancements);
            }
            case 27:
                return new ArticleHtmlString(parcel.readString());
            case 28: {
                int count = parcel.readInt();
                ArrayList<IFrameModuleModel> iframes = new ArrayList<>(count);
                for (int i = 0; i != count; i = ClassListReader.readInto(IFrameModuleModel.CREATOR, parcel, iframes, i, 1)) {
                }
                return new ArticleIFrameList(iframes);
            }
            default:
                // Reached for identifier 29 and for any other value outside 0 to 28, including
                // negatives. The NewsImage is unflagged; the second value is read as a type-tagged
                // parcelable and cast, so a stored value of another class would raise
                // ClassCastException.
                return new ArticleImage(NewsImage.CREATOR.createFromParcel(parcel), (ArticleHtmlString) parcel.readParcelable(ArticleImage.class.getClassLoader()));
        }
    }

    /**
     * Returns an empty typed array of length i; the Parcel framework uses it when reading arrays
     * of this type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The cases must stay one-to-one with createFromParcel, so that each identifier gives an
        // array of the same type its objects are built as.
        switch (this.identifier) {
            case 0:
                return new GetRestoreCredentialResponse[i];
            case 1:
                return new RemoteMessage[i];
            case 2:
                return new Article[i];
            case 3:
                return new ArticleAdRichText[i];
            case 4:
                return new ArticleAttachment[i];
            case 5:
                return new ArticleAudio[i];
            case 6:
                return new ArticleAuthor[i];
            case 7:
                return new ArticleAuthorSocial[i];
            case 8:
                return new ArticleBlockQuote[i];
            case 9:
                return new ArticleCarousel[i];
            case 10:
                return new ArticleCarouselPaperDto[i];
            case 11:
                return new ArticleDataContainer[i];
            case 12:
                return new ArticleEmbedLead[i];
            case 13:
                return new ArticleExternal[i];
            case 14:
                return new ArticleExternalContent[i];
            case 15:
                return new ArticleExternalFacebook[i];
            case 16:
                return new ArticleExternalInstagram[i];
            case 17:
                return new ArticleExternalTweet[i];
            case 18:
                return new ArticleGallery[i];
            case 19:
                return new ArticleGalleryPaperDto[i];
            case 20:
                return new ArticleGallerySlide[i];
            case 21:
                return new ArticleGallerySlidePaperDto[i];
            case 22:
                return new ArticleGoogleAd[i];
            case 23:
                return new ArticleHorizontalRule[i];
            case 24:
                return new ArticleHtmlLinkContainer[i];
            case 25:
                return new ArticleHtmlModule[i];
            case 26:
                return new ArticleHtmlModuleEnhancementList[i];
            case 27:
                return new ArticleHtmlString[i];
            case 28:
                return new ArticleIFrameList[i];
            // The default matches createFromParcel's default, so any unknown identifier gives
            // ArticleImage arrays.
            default:
                return new ArticleImage[i];
        }
    }
}
