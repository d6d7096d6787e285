/*
 * Handles a tap on a storyline entry in three stages: GTM reporting, click tracking, then opening
 * the story with the section's items converted by UiHelper.toListItem. Mode 0 does both GTM and
 * click tracking for an Article. Mode 1 does only GTM for an Article. Every other mode maps a
 * NewsItemData to an Article with ArticleMappers before opening it. All branches read the current
 * screen from CurrentScreenBook, so what gets tracked depends on which screen is showing when
 * invoke runs.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.ListStyle;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.events.ClickEvent;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.routing.AppRoutes;
import kotlin.Unit;
import net.sydalor.android.startup.InitError;
import net.sydalor.android.uiutil.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StorylineTrackingCallback implements Function1 {
    /**
     * Selects the branch and the argument type: 0 and 1 cast to Article, anything else to
     * NewsItemData.
     */
    public final int mode;
    /**
     * Supplies the GTM module, list style, page data and child items; it is dereferenced
     * unconditionally, so it must be non-null.
     */
    public final KitchenSinkData section;
    public final AnalyticsDispatcher tracker;
    /**
     * May be null: tracking still happens, but nothing is opened.
     */
    public final NavigationHelper host;

    public StorylineTrackingCallback(KitchenSinkData kitchenSinkData, AnalyticsDispatcher analyticsDispatcher, NavigationHelper navigationHelper, int i) {
        this.mode = i;
        this.section = kitchenSinkData;
        this.tracker = analyticsDispatcher;
        this.host = navigationHelper;
    }

    @Override
    public final Object invoke(Object object) {
        String listLabel;
        String str;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Shared by all branches. It stays null when the section has no item list, so openArticle
        // then receives null rather than an empty list.
        ArrayList arrayList = null;
        NavigationHelper navigationHelper = this.host;
        AnalyticsDispatcher analyticsDispatcher = this.tracker;
        KitchenSinkData kitchenSinkData = this.section;
        switch (mode) {
            case 0:
                Article article = (Article) object;
                GtmModule gtmModule = kitchenSinkData.getGtmModule();
                CurrentScreenBook currentScreenBook = CurrentScreenBook.INSTANCE;
                // The GTM module is sent only while the current screen is TOP_NEWS. On any other
                // screen the branch moves straight on to the list style check.
                if (currentScreenBook.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    gtmModule.toString();
                    logger.debug(new Object[0]); analyticsDispatcher.sendGtmModule(gtmModule);
                }
                // Only three list styles produce a label. Any other style leaves it null, which
                // skips the click event entirely while navigation below still runs.
                switch (kitchenSinkData.getListStyle()) {
                    case BreakingNewsList:
                        listLabel = "BreakingNewsList";
                        break;
                    case PageListStandardE:
                        listLabel = "List E";
                        break;
                    case PageListStandardH:
                        listLabel = "List H";
                        break;
                    default:
                        listLabel = null;
                        break;
                }
                if (listLabel != null) {
                    PageData pageData = kitchenSinkData.getPageData();
                    str = null;
                    if (pageData != null) {
                        str = pageData.getGa4PageType();
                        // An empty page type counts as missing, so it falls through to the
                        // screen-derived value instead of being sent as an empty string.
                        if (str != null && str.length() <= 0) {
                            str = null;
                        }
                    }
                    // Without a page type from the page data, derive it from the current screen
                    if (str == null) {
                        CurrentScreen screen = currentScreenBook.read();
                        int screenIndex;
                        if (screen == null) {
                            screenIndex = -1;
                        } else {
                            // WhenMappings turns the screen's ordinal into a local case number. A
                            // null screen is given -1 so it lands in the fallback case.
                            screenIndex = WhenMappings.$SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen[screen.ordinal()];
                        }
                        // Case 1 yields "Home Page" and case 2 yields "Section". Anything else,
                        // including -1 for no screen, yields an empty string. For example, a
                        // screen mapping to 2 with no page data gives "Section".
                        str = screenIndex != 1 ? screenIndex != 2 ? "" : "Section" : "Home Page";
                    }
                    PageData pageData2 = kitchenSinkData.getPageData();
                    String canonicalLink = null;
                    if (pageData2 != null) {
                        canonicalLink = pageData2.getCanonicalLink();
                        // The same empty-means-missing rule as for the page type applies to the
                        // canonical link.
                        if (canonicalLink != null && canonicalLink.length() <= 0) {
                            canonicalLink = null;
                        }
                    }
                    // Without a canonical link from the page data, derive it from the current screen
                    if (canonicalLink == null) {
                        CurrentScreen screen2 = currentScreenBook.read();
                        int screenIndex2 = -1;
                        if (screen2 != null) {
                            screenIndex2 = WhenMappings.$SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen[screen2.ordinal()];
                        }
                        String fallbackLink = "";
                        // Case 1 uses AppRoutes.sectionUrl. Case 2 uses the current section's
                        // canonical link, replaced by AppRoutes.fallbackSectionUrl when that link
                        // is empty. Other cases keep the empty string.
                        if (screenIndex2 == 1) {
                            fallbackLink = AppRoutes.sectionUrl;
                        } else if (screenIndex2 == 2) {
                            fallbackLink = InitError.getCurrentSection().getCanonicalLink();
                            if (fallbackLink.length() == 0) {
                                fallbackLink = AppRoutes.fallbackSectionUrl;
                            }
                        }
                        canonicalLink = fallbackLink;
                    }
                    String title = article.getTitle();
                    String url = article.getUrl();
                    Boolean consentManagementStatus = AdLiteConfig.consentManagementStatus;
                    // An unset consent status is reported as false.
                    boolean z = consentManagementStatus != null ? consentManagementStatus.booleanValue() : false;
                    boolean gdprApplies = AdLiteConfig.gdprApplies();
                    // The event combines the fixed values "storyline" and "link", the article's
                    // title and url, the list label, and the page type and link resolved above,
                    // plus both consent flags; the three null slots are left empty.
                    analyticsDispatcher.trackClick(new ClickEvent("storyline", "link", title, listLabel, url, null, str, canonicalLink, z, gdprApplies, null, null, "6.32.1 PROD"));
                }
                // Navigation follows tracking and is skipped with a null host, though any GTM or
                // click event above has already been sent.
                if (navigationHelper != null) {
                    List<KitchenSinkData> items = kitchenSinkData.getItems();
                    if (items != null) {
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items));
                        Iterator<KitchenSinkData> it2 = items.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(UiHelper.toListItem(it2.next()));
                        }
                    }
                    NavigationHelper.openArticle(navigationHelper, article, null, arrayList, 2);
                }
                return unit;
            case 1:
                // Mode 1 reports the GTM module but never sends a click event, whatever the list
                // style.
                Article openPhotoGallery = (Article) object;
                GtmModule gtmModule2 = kitchenSinkData.getGtmModule();
                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    gtmModule2.toString();
                    logger.debug(new Object[0]); analyticsDispatcher.sendGtmModule(gtmModule2);
                }
                if (navigationHelper != null) {
                    List<KitchenSinkData> items = kitchenSinkData.getItems();
                    if (items != null) {
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items));
                        Iterator<KitchenSinkData> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            arrayList.add(UiHelper.toListItem(iterator.next()));
                        }
                    }
                    // Opens the article exactly as mode 0 does, with the same fixed null and 2
                    // arguments.
                    NavigationHelper.openArticle(navigationHelper, openPhotoGallery, null, arrayList, 2);
                }
                return unit;
            default:
                // Reached for every mode other than 0 and 1.
                NewsItemData entry = (NewsItemData) object;
                GtmModule gtmModule3 = kitchenSinkData.getGtmModule();
                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger2 = LogTree.logger;
                    gtmModule3.toString();
                    logger2.debug(new Object[0]); analyticsDispatcher.sendGtmModule(gtmModule3);
                }
                if (navigationHelper != null) {
                    // The mapping to Article happens only when a host exists, since the result is
                    // used solely for navigation.
                    Article article2 = ArticleMappers.toArticle(entry);
                    List<KitchenSinkData> iterable = kitchenSinkData.getItems();
                    if (iterable != null) {
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable));
                        Iterator<KitchenSinkData> iterator2 = iterable.iterator();
                        while (iterator2.hasNext()) {
                            arrayList.add(UiHelper.toListItem(iterator2.next()));
                        }
                    }
                    NavigationHelper.openArticle(navigationHelper, article2, null, arrayList, 2);
                }
                return unit;
        }
    }
}
