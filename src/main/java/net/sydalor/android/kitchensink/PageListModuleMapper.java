/*
 * Converts one page-list module fragment into a KitchenSinkData tree for the kitchen-sink feed: a
 * parent entry holding module-level flags, text, call-to-action data and analytics labels, whose
 * item list holds one child per promo or ad found in the fragment's items. toKitchenSinkData first
 * builds the parent from constructor defaults, then copies each non-null fragment field over them
 * through setters, then walks the items in order and appends the children it builds. Each ad child
 * increments the static AdSession.sessionCounter, so every call changes state beyond its return
 * value.
 */
package net.sydalor.android.kitchensink;

import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.ListStyle;
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle;
import com.torvalix.app.core.common.model.graphql.enums.ListType;
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.NativoAdFragment;
import com.torvalix.app.fragment.PageListModuleFragment;
import com.torvalix.app.fragment.PageListViewItemsFieldFragment;
import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.SponsoredAdFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import net.sydalor.android.adsignals.NativoViewSignals;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.text.StringUtils;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.mapping.GoogleDfPAdModelMapper;
import net.sydalor.android.mapping.ListInjectedAdMapperKt;
import net.sydalor.android.mapping.PagePromoDescriptionKt;
import net.sydalor.android.mapping.SponsoredAdMapper;
import net.sydalor.android.uq.ApImageMapper;
import net.sydalor.android.lists.ListTypeParser;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.pages.AdSession;

public abstract class PageListModuleMapper {

    /**
     * Returns null for a null fragment; otherwise always returns a parent, even when the fragment
     * has no items. Text fields the fragment leaves null keep the empty strings given at
     * construction, so a caller can see "" but never null for them.
     */
    public static KitchenSinkData toKitchenSinkData(PageListModuleFragment fragment) {
        OverhangStyle overhangStyle = OverhangStyle.STANDARD;
        if (fragment == null) {
            return null;
        }
        boolean showListNumbers = fragment.getShowListNumbers();
        boolean hideDate = fragment.getHideDate();
        boolean hideTopImage = fragment.getHideTopImage();
        boolean hideImages = fragment.getHideImages();
        boolean hideReadingTime = fragment.getHideReadingTime();
        boolean hideAuthor = fragment.getHideAuthors();
        boolean displayImagesForHeadlines = fragment.getDisplayImagesForHeadlines();
        KitchenSinkDataType type = KitchenSinkDataType.DATA;
        // A fresh random number per call, so mapping the same fragment twice gives two different
        // module ids.
        String moduleId = String.valueOf(Random.Default.nextInt());
        String gtmModuleTopic = fragment.getGtmModuleTopic();
        // Each missing analytics label becomes the literal "No Value" rather than null or empty;
        // the headline gets the same treatment inline below.
        String topic = gtmModuleTopic == null ? "No Value" : gtmModuleTopic;
        String gtmModuleStyle = fragment.getGtmModuleStyle();
        String moduleStyle = gtmModuleStyle == null ? "No Value" : gtmModuleStyle;
        String gtmModuleName = fragment.getGtmModuleName();
        String moduleName = gtmModuleName == null ? "No Value" : gtmModuleName;
        String gtmModuleHeadline = fragment.getGtmModuleHeadline();
        GtmModule module = new GtmModule(moduleId, topic, moduleStyle, moduleName, gtmModuleHeadline == null ? "No Value" : gtmModuleHeadline, "");
        // Built with placeholder values such as ListStyle.Default and GraphqlQueryType.UNKNOWN;
        // the setters that follow replace only those fields the fragment actually supplies.
        KitchenSinkData result = new KitchenSinkData(type, "", "", "", "", showListNumbers, hideDate, hideReadingTime, hideAuthor, "", hideTopImage, hideImages, displayImagesForHeadlines, "", PageDisplayDate.DEFAULT, "", false, "", "", "", null, "", "", "", "", false, false, 0L, 0, "", "", "", null, null, false, GraphqlQueryType.UNKNOWN, "", null, null, false, "", ListStyle.Default, ListType.Default, false, null, null, null, null, null, null, "", null, null, null, false, null, false, overhangStyle, ContainerStyle.Style7030, null, null, null, null, null, null, module, null, null, null);
        result.setHideDescription(fragment.getHideDescription());
        result.setHideSubTitle(fragment.getHideSubTitle());
        Boolean lightTheme = fragment.getLightTheme();
        // A null lightTheme is read as false.
        result.setLightTheme(lightTheme != null ? lightTheme.booleanValue() : false);
        result.setHidePrompt(fragment.getHideStylePrompt());
        String subListTitle = fragment.getSubListTitle();
        if (subListTitle != null) {
            result.setSublistTitle(subListTitle);
        }
        String anchorId = fragment.getAnchorId();
        if (anchorId != null) {
            result.setAnchorId(anchorId);
        }
        String title = fragment.getTitle();
        if (title != null) {
            result.setTitle(title);
        }
        String description = fragment.getDescription();
        if (description != null) {
            result.setDescription(description);
        }
        String ctaUrl = fragment.getCtaUrl();
        if (ctaUrl != null) {
            result.setUrl(ctaUrl);
        }
        String ctaButtonText = fragment.getCtaButtonText();
        if (ctaButtonText != null) {
            result.setCtaButtonText(ctaButtonText);
        }
        String ctaGraphqlPath = fragment.getCtaGraphqlPath();
        if (ctaGraphqlPath != null) {
            result.setGraphQLPath(ctaGraphqlPath);
        }
        result.setBreakingNewsEyebrowEnabled(fragment.getBreakingNewsEyebrowEnabled());
        String ctaGraphqlQueryType = fragment.getCtaGraphqlQueryType();
        if (ctaGraphqlQueryType != null) {
            // The raw string is converted to the enum here; when it is null the UNKNOWN given at
            // construction stays.
            result.setGraphqlQueryType(ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType));
        }
        String ctaType = fragment.getCtaType();
        if (ctaType != null) {
            result.setType(ctaType);
        }
        // Module list style falls back in three steps: the mobile style, then the list type
        // string, then "LocalNewsItemStream". For example, mobile style null and list type "Grid"
        // gives toListStyle("Grid").
        String mobileListModuleStyle = fragment.getMobileListModuleStyle();
        if (mobileListModuleStyle == null) {
            mobileListModuleStyle = fragment.getListType();
            if (mobileListModuleStyle == null) {
                mobileListModuleStyle = "LocalNewsItemStream";
            }
        }
        result.setListStyle(FeedStyles.toListStyle(mobileListModuleStyle));
        PageListModuleFragment.ListInjectedAd listInjectedAd = fragment.getListInjectedAd();
        if (listInjectedAd != null) {
            result.setInjectedAds(ListInjectedAdMapperKt.toListInjectedAdModel(listInjectedAd));
        }
        PageListModuleFragment.ListInjectedAdAlt listInjectedAdAlt = fragment.getListInjectedAdAlt();
        if (listInjectedAdAlt != null) {
            result.setInjectedAdsAlt(ListInjectedAdMapperKt.toListInjectedAdAltModel(listInjectedAdAlt));
        }
        String listType = fragment.getListType();
        if (listType != null) {
            // When the list type is null the ListType.Default from construction remains.
            result.setListType(ListTypeParser.fromName(listType));
        }
        // A null items list leaves the parent's items untouched, as set by the constructor.
        List<PageListModuleFragment.Item> items = fragment.getItems();
        if (items != null) {
            // Null items and items without a list-view fragment are dropped before indexing, so
            // index counts only usable items.
            ArrayList<PageListViewItemsFieldFragment> itemFragments = new ArrayList<>();
            for (PageListModuleFragment.Item listItem : items) {
                PageListViewItemsFieldFragment pageListViewItemsFieldFragment = listItem != null ? listItem.getPageListViewItemsFieldFragment() : null;
                if (pageListViewItemsFieldFragment != null) {
                    itemFragments.add(pageListViewItemsFieldFragment);
                }
            }
            int index = 0;
            for (PageListViewItemsFieldFragment item : itemFragments) {
                int nextIndex = index + 1;
                // index turns negative only if it wraps past Integer.MAX_VALUE, and then the loop
                // throws instead of going on with a wrong index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Only the item at index 0 can take the local overhangStyle; every later item is
                // given STANDARD.
                OverhangStyle overhangStyle3 = index == 0 ? overhangStyle : OverhangStyle.STANDARD;
                // Unlike the module-level style, each child's list style skips the list-type
                // fallback: a null mobile style goes straight to "LocalNewsItemStream".
                String mobileListModuleStyle2 = fragment.getMobileListModuleStyle();
                ListStyle listStyle = mobileListModuleStyle2 != null ? FeedStyles.toListStyle(mobileListModuleStyle2) : null;
                if (listStyle == null) {
                    listStyle = FeedStyles.toListStyle("LocalNewsItemStream");
                }
                boolean hideListDate = fragment.getHideDate();
                boolean hideListDescription = fragment.getHideDescription();
                // One usable item can yield up to three children, added in a fixed order: promo,
                // then the first ad kind, then the second.
                List<KitchenSinkData> childList = new ArrayList<>();
                PagePromoFragment pagePromoFragment = item.getPagePromoFragment();
                if (pagePromoFragment != null) {
                    List<PagePromoFragment.Sponsored> sponsored = pagePromoFragment.getSponsored();
                    ImmutableList sponsoredAds;
                    // A null sponsored list leaves sponsoredAds null, while a list with no
                    // mappable entries gives an empty list, so the two cases stay distinct for the
                    // child.
                    if (sponsored != null) {
                        ArrayList<SponsoredAdModel> sponsoredModels = new ArrayList<>();
                        for (PagePromoFragment.Sponsored sponsoredItem : sponsored) {
                            SponsoredAdFragment sponsoredAdFragment;
                            SponsoredAdModel model;
                            // Entries that are null, lack a sponsored-ad fragment, or map to null
                            // are skipped rather than kept as holes.
                            if (sponsoredItem != null
                                    && (sponsoredAdFragment = sponsoredItem.getSponsoredAdFragment()) != null) {
                                model = SponsoredAdMapper.toSponsoredAdModel(sponsoredAdFragment);
                            } else {
                                model = null;
                            }
                            if (model != null) {
                                sponsoredModels.add(model);
                            }
                        }
                        sponsoredAds = CollectionUtils.toItemList(sponsoredModels);
                    } else {
                        sponsoredAds = null;
                    }
                    // The promo child takes the module's hideDate and the current item's list
                    // style and overhang style; every other flag starts false except the fourth
                    // boolean, passed as true.
                    KitchenSinkData promoData = new KitchenSinkData(KitchenSinkDataType.DATA, "", "", "", "", false, hideListDate, false, false, "", false, false, true, "", PageDisplayDate.DEFAULT, "", false, "", "", "", null, "", "", "", "", false, false, 0L, 0, "", "", "", null, null, false, GraphqlQueryType.UNKNOWN, "", null, null, false, "", listStyle, ListType.Default, false, null, null, null, sponsoredAds, null, null, "", null, null, null, false, null, false, overhangStyle3, ContainerStyle.Style7030, null, null, null, null, null, null, new GtmModule(), null, null, null);
                    String itemId = pagePromoFragment.getItemId();
                    if (itemId != null) {
                        promoData.setItemId(itemId);
                    }
                    String promoTitle = pagePromoFragment.getTitle();
                    if (promoTitle != null) {
                        promoData.setTitle(promoTitle);
                    }
                    List<String> authorNames = pagePromoFragment.getAuthorNames();
                    if (authorNames == null) {
                        // A null author list is treated like an empty one, which gives an empty
                        // byline.
                        authorNames = CollectionsKt.emptyList();
                    }
                    ArrayList<String> bylineNames = new ArrayList<>();
                    // Null and blank names are dropped before joining, so ["A", null, " ", "B"]
                    // gives "A, B", with no limit on the number of names.
                    for (String authorName : CollectionsKt.filterNotNull(authorNames)) {
                        if (!StringUtils.isBlank(authorName)) {
                            bylineNames.add(authorName);
                        }
                    }
                    promoData.setByline(CollectionsKt.joinToString(bylineNames, ", ", "", "", -1, "...", null));
                    // The description helper receives the module's hideDescription flag, so the
                    // decision to hide descriptions is made there; the setter runs only when it
                    // returns non-null.
                    String promoDescription = PagePromoDescriptionKt.extractDescription(pagePromoFragment, hideListDescription);
                    if (promoDescription != null) {
                        promoData.setDescription(promoDescription);
                    }
                    String url = pagePromoFragment.getUrl();
                    if (url != null) {
                        promoData.setUrl(url);
                    }
                    String graphqlPath = pagePromoFragment.getGraphqlPath();
                    if (graphqlPath != null) {
                        promoData.setGraphQLPath(graphqlPath);
                    }
                    String graphqlQueryType = pagePromoFragment.getGraphqlQueryType();
                    if (graphqlQueryType != null) {
                        promoData.setGraphqlQueryType(ResultChecks.toGraphqlQueryType(graphqlQueryType));
                    }
                    List<PagePromoFragment.Medium> media = pagePromoFragment.getMedia();
                    // With no media list the image is set to null explicitly instead of keeping
                    // the constructor value.
                    promoData.setApImage(media != null ? ApImageMapper.INSTANCE.extractPagePromoImage(media) : null);
                    String category = pagePromoFragment.getCategory();
                    if (category != null) {
                        promoData.setCategory(category);
                    }
                    String promoType = pagePromoFragment.getType();
                    if (promoType != null) {
                        promoData.setType(promoType);
                    }
                    String eyebrow = pagePromoFragment.getEyebrow();
                    if (eyebrow != null) {
                        promoData.setEyebrow(eyebrow);
                    }
                    // With no published time the setter is not called, so the constructor's 0L
                    // remains.
                    Number publishedTime = pagePromoFragment.getPublishedTime();
                    if (publishedTime != null) {
                        long publishedMillis = publishedTime.longValue();
                        String pageDisplayDate = promoData.getPageDisplayDate();
                        // Live-blog promos keep their published time whatever the date rules and
                        // the hideDate flag say.
                        boolean showsPublishedTime = FeedStyles.isLiveBlog(FeedStyles.pageTypeFromRaw(pagePromoFragment.getType()));
                        // With "default" the date is cleared once older than 59 minutes; only "alwaysdisplay" keeps it otherwise.
                        if (!showsPublishedTime && (hideListDate || (pageDisplayDate.equals("default")
                                ? System.currentTimeMillis() - publishedMillis > 3540000
                                : !pageDisplayDate.equals("alwaysdisplay")))) {
                            // Zero stands for a hidden date. For example, under "default" with
                            // hideDate false, a promo published 30 minutes ago (1,800,000 ms)
                            // keeps its time, while one published 2 hours ago (7,200,000 ms) gets
                            // 0; the outcome depends on the clock at the moment of mapping.
                            publishedMillis = 0L;
                        }
                        promoData.setPublishedTime(publishedMillis);
                    }
                    // Only an explicit TRUE counts; a null or false liveEvent both give false.
                    promoData.setLiveEvent(Intrinsics.areEqual(pagePromoFragment.getLiveEvent(), Boolean.TRUE));
                    String primaryMediaType = pagePromoFragment.getPrimaryMediaType();
                    if (primaryMediaType != null) {
                        promoData.setPrimaryMediaType(primaryMediaType);
                    }
                    childList.add(promoData);
                }
                GoogleDfPAdModuleFragment googleDfPAdModuleFragment = item.getGoogleDfPAdModuleFragment();
                if (googleDfPAdModuleFragment != null) {
                    // Counted once for each ad child built, across every call, since the counter
                    // is static and nothing here resets it.
                    AdSession.sessionCounter++;
                    // Ad children carry the model built from their fragment, take no module flags,
                    // and always use OverhangStyle.DISABLED whatever the item's index.
                    childList.add(new KitchenSinkData(KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD, "", "", "", "", false, false, false, false, "", false, false, true, "", PageDisplayDate.DEFAULT, "", false, "", "", "", null, "", "", "", "", false, false, 0L, 0, "", "", "", null, null, false, GraphqlQueryType.UNKNOWN, "", null, null, false, "", ListStyle.Default, ListType.Default, false, null, GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleDfPAdModuleFragment), null, null, null, null, "", null, null, null, false, null, false, OverhangStyle.DISABLED, ContainerStyle.Style7030, null, null, null, null, null, null, new GtmModule(), null, null, null));
                }
                NativoAdFragment nativoAdFragment = item.getNativoAdFragment();
                if (nativoAdFragment != null) {
                    AdSession.sessionCounter++;
                    childList.add(new KitchenSinkData(KitchenSinkDataType.NATIVO_AD, "", "", "", "", false, false, false, false, "", false, false, true, "", PageDisplayDate.DEFAULT, "", false, "", "", "", null, "", "", "", "", false, false, 0L, 0, "", "", "", null, null, false, GraphqlQueryType.UNKNOWN, "", null, null, false, "", ListStyle.Default, ListType.Default, false, null, null, NativoViewSignals.fromFragment(nativoAdFragment), null, null, null, "", null, null, null, false, null, false, OverhangStyle.DISABLED, ContainerStyle.Style7030, null, null, null, null, null, null, new GtmModule(), null, null, null));
                }
                // Each child is appended by building a new immutable list from the current items
                // plus that child, so children keep the order of the items and of the three kinds
                // within each item.
                for (KitchenSinkData childData : childList) {
                    ImmutableList currentItems = result.getItems();
                    if (currentItems == null) {
                        // The first append starts from CollectionUtils.EMPTY when the parent has
                        // no items yet.
                        currentItems = CollectionUtils.EMPTY;
                    }
                    result.setItems(CollectionUtils.toItemList(CollectionsKt.plus(currentItems, childData)));
                }
                index = nextIndex;
            }
        }
        return result;
    }
}
