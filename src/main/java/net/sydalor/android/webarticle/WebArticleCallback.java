/*
 * Dispatches one of eight callbacks into a single web-article fragment, picked by the branch
 * number given at construction. Each branch casts the incoming argument to the type it expects,
 * then updates the fragment's fields, views or analytics. Branch 6 is the main path: it turns the
 * loaded page info into trace metrics, an ad configuration, headline, image, share card and
 * content type, sends the article analytics at most once per fragment (guarded by hasPendingLoad),
 * and then loads the article URL into the web view. Every branch that completes returns Unit.
 */
package net.sydalor.android.webarticle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.android.webview.utils.WebViewUtilsKt;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleGoogleAd;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.page.PageType;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.fragment.AuthorFragment;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.article5.ArticleMapper;
import net.sydalor.android.adsignals.NativoViewSignals;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.articlefeed.ArticleSyncer;
import net.sydalor.android.byline.BylineFormatter;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.callbacks.OneShotValue;
import net.sydalor.android.clicks.WidgetClickMetadata;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.bridge.ParselyUrlItem;
import net.sydalor.android.overlay.HtmlFormatter;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphql.AdBanner;
import net.sydalor.android.graphql.Author;
import net.sydalor.android.graphql.AuthorImage;
import net.sydalor.android.graphql.Web;
import net.sydalor.android.http.CharUtils;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.uq.ApImageMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.lifecycle.LifecycleOwners;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.links.ExternalLink;
import net.sydalor.android.links.InternalLink;
import net.sydalor.android.links.Link;
import net.sydalor.android.links.MailToLink;
import net.sydalor.android.logging.LogTree;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import net.sydalor.android.stories.WebPageInfo;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.preferences.FontSize;
import net.sydalor.android.scripts.CollectionUtils;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.share.ShareAction;
import net.sydalor.android.registration.RegistrationTrigger;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.adtracing.AdTraceRecorder;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.viewbinding.LargeAdBinding;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.ui.UiHelpers;

/**
 * Implements Function1 so one class can be handed to several observers; the caller must pass the
 * argument type that matches the branch, or the cast at the top of that case throws
 * ClassCastException.
 */
public final class WebArticleCallback implements Function1 {
    /**
     * Chooses the case in invoke: 0 title, 1 link click, 2 page progress, 3 comments flag, 4 font
     * size, 5 share tracking, 6 page info; any other value runs the default selected-text share.
     */
    public final int branch;
    /**
     * Every branch reads and writes state on this fragment, so the callback is only valid while
     * the fragment is alive.
     */
    public final SingleWebArticleFragment fragment;

    public WebArticleCallback(SingleWebArticleFragment singleWebArticleFragment, int branch) {
        this.branch = branch;
        this.fragment = singleWebArticleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleWebArticleFragment singleWebArticleFragment = this.fragment;
        // Only branch 6 uses this; it starts false so that a non-empty author list records
        // has_authors as 1.
        boolean noAuthors = false;
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                String title = (String) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                // Keeps the text before "|", or the whole title when that part is blank
                String trimmedTitle = null;
                // Example: "Storm hits coast | Site" gives "Storm hits coast"; " | Site" gives a
                // blank first part, so the trimmed whole title "| Site" is kept.
                if (title != null) {
                    trimmedTitle = StringUtils.trim(StringUtils.substringBefore(title, "|")).toString();
                    if (trimmedTitle.length() == 0) {
                        trimmedTitle = StringUtils.trim(title).toString();
                    }
                }
                // A null title is stored as "", so fallbackHeadline is never null after this
                // branch.
                if (trimmedTitle == null) {
                    trimmedTitle = "";
                }
                // The field is set before updateTitle runs so that the title refresh can read the
                // new fallback.
                singleWebArticleFragment.fallbackHeadline = trimmedTitle;
                singleWebArticleFragment.updateTitle();
                return unit;
            }
            case 1: {
                Link link = (Link) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                // A null link throws here, before any of the three link kinds is tried.
                Intrinsics.checkNotNullParameter(link, "linkType");
                if (link instanceof MailToLink) {
                    // handleMailTo throws ActivityNotFoundException when no app can take the
                    // mailto intent; it is caught and the user gets a short toast instead.
                    try {
                        WebViewUtilsKt.handleMailTo(singleWebArticleFragment.requireContext(), ((MailToLink) link).link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(singleWebArticleFragment.requireContext(), singleWebArticleFragment.getString(R.string.message_no_email_client_found), Toast.LENGTH_SHORT).show();
                        LogTree.logger.setTag("SingleWebArticleFragment");
                        LogTree.logMailtoFailure();
                    }
                } else if (link instanceof InternalLink) {
                    String url = ((InternalLink) link).link;
                    // Any exception while navigating is only logged and not rethrown; requireView,
                    // for example, throws when the fragment has no view.
                    try {
                        NavController navController = Navigation.findNavController(singleWebArticleFragment.requireView());
                        LifecycleCoroutineScope scope = LifecycleOwners.scopeOf(singleWebArticleFragment);
                        // weblinks.LinkHandler, which looked the link's content type up first, is declared nowhere: the link opens as an article of unknown type, which the article screen loads by its path.
                        UiHelpers.openArticle(navController, new Article("", url, "", null, GraphqlQueryType.UNKNOWN, false, 0L, 0L));
                    } catch (Exception e) {
                        LogTree.logger.setTag("SingleWebArticleFragment");
                        LogTree.logInternalLinkFailure();
                    }
                } else {
                    // Only mailto, internal and external links are handled; any other Link subtype
                    // ends the callback with NoWhenBranchMatchedException.
                    if (!(link instanceof ExternalLink)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ComponentFactory.INSTANCE.openExternalLink(singleWebArticleFragment.requireContext(), ((ExternalLink) link).link);
                }
                return unit;
            }
            case 2: {
                ((Integer) obj).intValue();
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                LogTree.logger.setTag("SingleWebArticleFragment");
                LogTree.logPageLoading();
                LargeAdBinding binding = singleWebArticleFragment.binding;
                // Every binding read in this class follows this pattern: a null binding throws the
                // uninitialized-property exception instead of returning quietly.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                ViewFinder.hideView(binding.secondFrame);
                // Page loading is reported with the argument false once the second frame is
                // hidden.
                singleWebArticleFragment.trackPageLoadSuccess(false);
                return unit;
            }
            case 3:
                // The Boolean is stored as received, so it may be null; both refreshes run after
                // the store so they see the new value.
                singleWebArticleFragment.commentsAvailable = (Boolean) obj;
                singleWebArticleFragment.updateFeaturePromoteVisibility();
                singleWebArticleFragment.updateLayout();
                return unit;
            case 4: {
                // The font size value itself is not used; a change only re-runs the page scripts
                // below.
                FontSize fontSize = (FontSize) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                Intrinsics.checkNotNullParameter(fontSize, "it");
                LargeAdBinding setupBinding = singleWebArticleFragment.binding;
                if (setupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The setup, header and footer scripts run in this order, and the binding is
                // re-read and checked before each one.
                setupBinding.webView.evaluateJavascript(CollectionUtils.getSetupScript(), null);
                LargeAdBinding headerBinding = singleWebArticleFragment.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                headerBinding.webView.evaluateJavascript(CollectionUtils.getHeaderScript(), null);
                LargeAdBinding footerBinding = singleWebArticleFragment.binding;
                if (footerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                footerBinding.webView.evaluateJavascript(CollectionUtils.getFooterScript(), null);
                return unit;
            }
            case 5: {
                ShareAction shareAction = (ShareAction) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                Intrinsics.checkNotNullParameter(shareAction, "action");
                AnalyticsDispatcher analyticsManager = singleWebArticleFragment.getAnalyticsManager();
                // The share target's enum constant name is sent as the share label.
                String shareLabel = shareAction.target.name();
                String contentType = singleWebArticleFragment.contentType;
                String articleUrl = singleWebArticleFragment.getArticleUrl();
                AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
                // Two ad-lite flags are sent: the static enabled field compared with TRUE (so null
                // counts as false) and the result of isEnabled().
                analyticsManager.trackShare(shareLabel, contentType, articleUrl, Intrinsics.areEqual(AdLiteConfig.enabled, Boolean.TRUE), AdLiteConfig.INSTANCE.isEnabled());
                return unit;
            }
            case 6: {
                OneShotValue oneShotValue = (OneShotValue) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                // A null OneShotValue means no page info arrived: metrics record has_page_info 0,
                // the article URL is opened outside the app, and the top and bottom layouts are
                // shown, but the web view is not loaded.
                if (oneShotValue == null) {
                    ((AdTraceRecorder) singleWebArticleFragment.getTraceSink()).addMetric(0L, "web_article_data_load_time", "has_page_info");
                    ((AdTraceRecorder) singleWebArticleFragment.getTraceSink()).recordInlineAds("web_article_data_load_time", "false", "0");
                    Context context = singleWebArticleFragment.getContext();
                    // With no context (fragment detached) the external open is skipped, but the
                    // layouts below are still shown.
                    if (context != null) {
                        ComponentFactory.INSTANCE.openExternalLink(context, singleWebArticleFragment.getArticleUrl());
                    }
                    LargeAdBinding topBinding = singleWebArticleFragment.binding;
                    if (topBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    ViewFinder.showView((ConstraintLayout) topBinding.consentBinding.topLayout);
                    LargeAdBinding bottomBinding = singleWebArticleFragment.binding;
                    if (bottomBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    ViewFinder.showView((ConstraintLayout) bottomBinding.consentBinding.bottomLayout);
                    singleWebArticleFragment.updateFeaturePromoteVisibility();
                } else {
                    WebPageInfo webPageInfo = (WebPageInfo) oneShotValue.value;
                    // When the one-shot value is present but empty, all of the page-info work is
                    // skipped and control goes straight to loading the URL below.
                    if (webPageInfo != null) {
                        Web web = webPageInfo.web;
                        String pageHeadline = web.headline;
                        AdBanner adBanner = web.adBanner;
                        ((AdTraceRecorder) singleWebArticleFragment.getTraceSink()).addMetric(1L, "web_article_data_load_time", "has_page_info");
                        TraceSink adBannerSink = singleWebArticleFragment.getTraceSink();
                        String pageId = web.id;
                        List<String> targetingTags = web.targetingTags;
                        String webViewLink = web.webViewLink;
                        String ga4PageType = web.ga4PageType;
                        Boolean isFeatured = web.isFeatured;
                        String primarySection = web.primarySection;
                        List<Author> authors = web.authors;
                        ((AdTraceRecorder) adBannerSink).addMetric(adBanner != null ? 1L : 0L, "web_article_data_load_time", "has_ad_banner");
                        TraceSink authorsSink = singleWebArticleFragment.getTraceSink();
                        // Null or empty authors both count as none; for example, an empty list
                        // records has_authors as 0.
                        if (authors == null || !(!authors.isEmpty())) {
                            noAuthors = true;
                        }
                        ((AdTraceRecorder) authorsSink).addMetric(noAuthors ? 0L : 1L, "web_article_data_load_time", "has_authors");
                        ((AdTraceRecorder) singleWebArticleFragment.getTraceSink()).recordInlineAds("web_article_data_load_time", "false", "0");
                        LogTree logger = LogTree.logger;
                        logger.setTag("SingleWebArticleFragment");
                        LogTree.logPageLoaded();
                        ArticleGoogleAd articleGoogleAd = null;
                        // An ad is built only when both the banner and its ad-module fragment
                        // exist; otherwise articleGoogleAd stays null.
                        if (adBanner != null) {
                            GoogleDfPAdModuleFragment googleDfPAdModuleFragment = adBanner.googleDfPAdModuleFragment;
                            if (googleDfPAdModuleFragment != null) {
                                List<String> adTags;
                                // Null targeting tags become an empty list; otherwise null entries
                                // are removed, so ["news", null] gives ["news"].
                                if (targetingTags == null || (adTags = CollectionsKt.filterNotNull(targetingTags)) == null) {
                                    adTags = new ArrayList<>();
                                }
                                String adSection = primarySection == null ? "" : primarySection;
                                String targetingPageType = web.targetingPageType;
                                String adPageType = targetingPageType == null ? "" : targetingPageType;
                                boolean production = web.production;
                                // A null or empty page id is passed to the mapper as "".
                                if (pageId == null || pageId.length() == 0) {
                                    Set listingTypes = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                                    pageId = "";
                                }
                                articleGoogleAd = ArticleMapper.toGoogleAd(googleDfPAdModuleFragment, adTags, adSection, adPageType, production, pageId, web.category);
                            }
                        }
                        // Called even when no ad was built, so a null here replaces any banner set
                        // earlier.
                        singleWebArticleFragment.setAdBanner(articleGoogleAd);
                        String formatUrl = HtmlFormatter.toAbsoluteUrl(singleWebArticleFragment.getArticleUrl());
                        Intrinsics.checkNotNullParameter(formatUrl, "<set-?>");
                        singleWebArticleFragment.setContentUrl(formatUrl);
                        // The lead image is taken from the page info; Author pages replace it
                        // further down.
                        singleWebArticleFragment.articleImage = PageImageExtractor.extractLeadImage(web);
                        if (articleGoogleAd != null) {
                            singleWebArticleFragment.setAdBanner(articleGoogleAd);
                            // The cast applies before the multiply, so the product is computed in
                            // long: an adRefresh of 30 seconds gives 30000 ms.
                            singleWebArticleFragment.setAdTimeoutMillis((long) articleGoogleAd.getAdRefresh() * 1000);
                            // The ad slot is refreshed now only when the fragment is at least
                            // RESUMED.
                            if (singleWebArticleFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                singleWebArticleFragment.refreshAdSlot();
                            }
                            logger.setTag("SingleWebArticleFragment");
                            articleGoogleAd.getSlot();
                            LogTree.logPageLoaded();
                        }
                        // An empty or null page headline falls back to the lazily computed article
                        // title.
                        singleWebArticleFragment.headline = (pageHeadline == null || pageHeadline.length() == 0) ? singleWebArticleFragment.articleTitleLazy.getValue() : pageHeadline;
                        singleWebArticleFragment.sectionName = pageHeadline == null ? "" : pageHeadline;
                        singleWebArticleFragment.viaFouraContainerId = web.viafouraCointainerId;
                        // A bookmark asked for before the page info arrived is carried out now:
                        // the article is saved under the web view link (or the article URL) and
                        // the current headline (or the fallback headline), then the request flag
                        // is reset to FALSE so this runs once.
                        if (Intrinsics.areEqual(singleWebArticleFragment.getViaFouraViewModel().bookmarkRequested.getValue(), Boolean.TRUE)) {
                            ArticleSyncer articleSyncer = singleWebArticleFragment.bookmarkActions;
                            if (articleSyncer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookmarkActions");
                                throw null;
                            }
                            String bookmarkUrl = webViewLink == null ? singleWebArticleFragment.getArticleUrl() : webViewLink;
                            String currentHeadline = singleWebArticleFragment.headline;
                            articleSyncer.onArticleSelected(new Article(currentHeadline.length() == 0 ? singleWebArticleFragment.fallbackHeadline : currentHeadline, bookmarkUrl, "", PageImageExtractor.extractLeadImage(web), GraphqlQueryType.WEBVIEW, true, 0L, 0L));
                            singleWebArticleFragment.showBookmarkSnackbar();
                            singleWebArticleFragment.updateBookmarkIcon(true);
                            singleWebArticleFragment.getViaFouraViewModel().bookmarkRequested.setValue(Boolean.FALSE);
                        }
                        // A null isFeatured counts as false.
                        singleWebArticleFragment.bookmarkedFlag = isFeatured != null ? isFeatured.booleanValue() : false;
                        String featuredColor = web.featuredOverrideColor;
                        if (featuredColor == null) {
                            featuredColor = "";
                        }
                        singleWebArticleFragment.featuredColor = featuredColor;
                        String pageTypeName = web.pageType;
                        // A null page type name, or a null result from fromName, becomes
                        // PageType.UNKNOWN.
                        PageType pageType = pageTypeName != null ? PageTypes.fromName(pageTypeName) : null;
                        if (pageType == null) {
                            pageType = PageType.UNKNOWN;
                        }
                        // A share card is built only when the page type asks for a custom card and
                        // a web view link exists; otherwise selectedArticle keeps its earlier
                        // value.
                        if (pageType.shouldShareCustomCard(isFeatured != null ? isFeatured.booleanValue() : false) && webViewLink != null) {
                            String cardTitle = pageHeadline == null ? "" : pageHeadline;
                            // Upper-cases only the first character with the root locale: "sports"
                            // becomes "Sports"; a null or empty section is passed through
                            // unchanged.
                            String cardSection = primarySection != null && !primarySection.isEmpty() ? primarySection.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + primarySection.substring(1) : primarySection;
                            Context context = singleWebArticleFragment.getContext();
                            String byline = null;
                            // The byline is built only with a context and a non-null author list;
                            // otherwise it stays null.
                            if (context != null && authors != null) {
                                String andLabel = context.getString(R.string.and_label);
                                Intrinsics.checkNotNullExpressionValue(andLabel, "getString(...)");
                                ArrayList<String> trimmedNames = new ArrayList<>();
                                // Names are trimmed and null authors, fragments or names skipped;
                                // for example, ["  Ann ", null, " "] first gives ["Ann", ""].
                                for (Author author : authors) {
                                    AuthorFragment authorFragment;
                                    String name;
                                    String trimmedName = null;
                                    if (author != null && (authorFragment = author.authorFragment) != null && (name = authorFragment.getName()) != null) {
                                        trimmedName = StringUtils.trim(name).toString();
                                    }
                                    if (trimmedName != null) {
                                        trimmedNames.add(trimmedName);
                                    }
                                }
                                // Blank names are then dropped, so the example above leaves
                                // ["Ann"]; if every name is blank, the byline stays null.
                                ArrayList<String> nonEmptyNames = new ArrayList<>();
                                for (String trimmedName : trimmedNames) {
                                    if (trimmedName.length() > 0) {
                                        nonEmptyNames.add(trimmedName);
                                    }
                                }
                                if (!nonEmptyNames.isEmpty()) {
                                    // The remaining names are joined using the localized "and"
                                    // label.
                                    byline = BylineFormatter.INSTANCE.formatBylines(andLabel, null, nonEmptyNames);
                                }
                            }
                            singleWebArticleFragment.selectedArticle = new ShareArticle(webViewLink, cardTitle, cardSection, PageImageExtractor.extractLeadImage(web), byline);
                        }
                        LargeAdBinding topBinding = singleWebArticleFragment.binding;
                        if (topBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                        ViewFinder.showView((ConstraintLayout) topBinding.consentBinding.topLayout);
                        LargeAdBinding bottomBinding = singleWebArticleFragment.binding;
                        if (bottomBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                        ViewFinder.showView((ConstraintLayout) bottomBinding.consentBinding.bottomLayout);
                        singleWebArticleFragment.updateFeaturePromoteVisibility();
                        // Comments are set up only after the layouts are shown and the promo
                        // visibility is updated.
                        singleWebArticleFragment.setupComments();
                        String newslettersType = "Newsletters";
                        // The match is case-sensitive: a "Page" with link ".../newsletters/daily"
                        // is tracked as "Newsletters", while ".../Newsletters" keeps "Page".
                        if (Intrinsics.areEqual(ga4PageType, "Page") && webViewLink != null && StringUtils.contains(webViewLink, "/newsletters", false)) {
                            ga4PageType = "Newsletters";
                        }
                        if (ga4PageType == null) {
                            ga4PageType = "";
                        }
                        singleWebArticleFragment.contentType = ga4PageType;
                        // The content is ready only when the final GA4 page type is one of the
                        // listing page types; a null type becomes "" first.
                        singleWebArticleFragment.isContentReady = SingleWebArticleFragment.LISTING_PAGE_TYPES.contains(ga4PageType);
                        // The title and layout are refreshed after contentType and isContentReady
                        // are set, so they read the new values.
                        singleWebArticleFragment.updateTitle();
                        singleWebArticleFragment.updateLayout();
                        // The analytics block runs once per fragment: hasPendingLoad is set at its
                        // end, and it is skipped entirely while the fragment has no context.
                        if (!singleWebArticleFragment.hasPendingLoad && singleWebArticleFragment.getContext() != null) {
                            AnalyticsDispatcher articleAnalytics = singleWebArticleFragment.getAnalyticsManager();
                            androidx.fragment.app.FragmentActivity activity = singleWebArticleFragment.getActivity();
                            // Newsletter pages are tracked under the title "Newsletters" instead
                            // of the headline.
                            String trackedTitle = !Intrinsics.areEqual(singleWebArticleFragment.contentType, "Newsletters") ? singleWebArticleFragment.headline : newslettersType;
                            String trackedHeadline = pageHeadline == null ? "" : pageHeadline;
                            String trackedContentType = singleWebArticleFragment.contentType;
                            String datePublished = web.datePublished;
                            List<String> tags = web.targetingTags;
                            String trackedUrl = singleWebArticleFragment.getArticleUrl();
                            String leadMedia = web.ga4LeadMedia;
                            String linkedVideo = web.ga4LinkedVideo;
                            String slugline = web.ga4Slugline;
                            if (slugline == null) {
                                slugline = "";
                            }
                            String inlineLinkPresent = web.ga4InlineLinkPresent;
                            if (inlineLinkPresent == null) {
                                inlineLinkPresent = "";
                            }
                            String section = primarySection == null ? "" : primarySection;
                            List<String> secondarySections = web.secondarySections;
                            // String.valueOf turns a null isFeatured into the text "null", not "".
                            String featuredText = String.valueOf(isFeatured);
                            Object urgency = web.ga4Urgency;
                            // A null urgency or character count becomes "" before toString; any
                            // other value is sent in its toString form.
                            if (urgency == null) {
                                urgency = "";
                            }
                            String urgencyText = urgency.toString();
                            String infobox = web.ga4InfoboxPresent;
                            String infoboxPresent = infobox != null ? infobox : "";
                            Object characterCount = web.ga4CharacterCount;
                            if (characterCount == null) {
                                characterCount = "";
                            }
                            String characterCountText = characterCount.toString();
                            AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
                            Boolean adLiteEnabled = AdLiteConfig.enabled;
                            // The final argument tells the dialog whether the page needs a login.
                            articleAnalytics.showArticleDialog(activity, trackedTitle, "SingleWebArticleFragment", new ArrayList(), "", trackedHeadline, datePublished, tags, "", "", featuredText, leadMedia, linkedVideo, "", trackedContentType, "YES", section, trackedUrl, characterCountText, infoboxPresent, inlineLinkPresent, slugline, urgencyText, secondarySections, adLiteEnabled != null ? adLiteEnabled.booleanValue() : false, AdLiteConfig.INSTANCE.isEnabled(), webPageInfo.requiresLogin);
                            AnalyticsDispatcher eventAnalytics = singleWebArticleFragment.getAnalyticsManager();
                            List<String> authorNames;
                            // These names are neither trimmed nor filtered for blanks, unlike the
                            // byline; a null author list sends an empty list.
                            if (authors != null) {
                                ArrayList<String> names = new ArrayList<>();
                                authorNames = names;
                                for (Author author : authors) {
                                    String authorName = null;
                                    if (author != null) {
                                        AuthorFragment authorFragment = author.authorFragment;
                                        if (authorFragment != null) {
                                            authorName = authorFragment.getName();
                                        }
                                    }
                                    if (authorName != null) {
                                        names.add(authorName);
                                    }
                                }
                            } else {
                                authorNames = CollectionsKt.emptyList();
                            }
                            eventAnalytics.onTrackEvent(authorNames, pageId == null ? "" : pageId, pageHeadline == null ? "" : pageHeadline, web.datePublished, web.targetingTags, primarySection == null ? "" : primarySection, AppEnvironment.currentMode.name(), isFeatured != null ? isFeatured.toString() : null, web.ga4LeadMedia, web.ga4LinkedVideo, "");
                            WidgetClickMetadata widgetClickMetadata = singleWebArticleFragment.getViaFouraViewModel().widgetClick.getValue();
                            // A widget click is tracked only when one is stored and the pending
                            // flag is TRUE; both are cleared afterwards so it is sent once. An
                            // empty content type is reported as "WebView".
                            if (widgetClickMetadata != null && Intrinsics.areEqual(singleWebArticleFragment.getViaFouraViewModel().widgetClickPending.getValue(), Boolean.TRUE)) {
                                LogTree.logger.setTag("SingleWebArticleFragment");
                                LogTree.logPageLoaded();
                                AnalyticsDispatcher clickAnalytics = singleWebArticleFragment.getAnalyticsManager();
                                String clickText = widgetClickMetadata.clickText;
                                String clickUrl = widgetClickMetadata.clickUrl;
                                String variationType = widgetClickMetadata.variationType;
                                String clickContentType = singleWebArticleFragment.contentType;
                                clickAnalytics.trackWidgetClick(clickText, clickUrl, variationType, clickContentType.length() == 0 ? "WebView" : clickContentType, widgetClickMetadata.pageLocation, widgetClickMetadata.loggedIn, widgetClickMetadata.adLite);
                                singleWebArticleFragment.getViaFouraViewModel().widgetClick.setValue(null);
                                singleWebArticleFragment.getViaFouraViewModel().widgetClickPending.setValue(Boolean.FALSE);
                            }
                            if (Intrinsics.areEqual(ga4PageType, "Video")) {
                                Intrinsics.checkNotNullExpressionValue(singleWebArticleFragment.requireContext().getString(R.string.bookmark_snackbar_text_video), "getString(...)");
                            }
                            // Author pages use the author image instead of the lead image, or no
                            // image when the author image is absent.
                            if (Intrinsics.areEqual(ga4PageType, "Author")) {
                                AuthorImage authorImage = web.authorImage;
                                singleWebArticleFragment.articleImage = authorImage != null ? ApImageMapper.fromMediaItem(authorImage) : null;
                            }
                            ArrayList<String> authorNameList = null;
                            // Unlike the event above, a null author list gives a null name list
                            // here, not an empty one.
                            if (authors != null) {
                                authorNameList = new ArrayList<>();
                                for (Author author : authors) {
                                    String authorName = null;
                                    if (author != null) {
                                        AuthorFragment authorFragment = author.authorFragment;
                                        if (authorFragment != null) {
                                            authorName = authorFragment.getName();
                                        }
                                    }
                                    if (authorName != null) {
                                        authorNameList.add(authorName);
                                    }
                                }
                            }
                            // Tags are passed with nulls removed, and the publish date is parsed
                            // only when present; otherwise both are null.
                            List filteredTags = targetingTags != null ? CollectionsKt.filterNotNull(targetingTags) : null;
                            Calendar publishedCalendar = datePublished != null ? ComponentFactory.INSTANCE.parseArticleDate(datePublished) : null;
                            ParselyUrlItem articleFeedArgs = new ParselyUrlItem(authorNameList, filteredTags, pageHeadline, publishedCalendar, 7);
                            singleWebArticleFragment.getAnalyticsManager().navigateTo(singleWebArticleFragment.getArticleUrl(), articleFeedArgs);
                            // Marks the analytics as sent so later page-info deliveries skip the
                            // block above.
                            singleWebArticleFragment.hasPendingLoad = true;
                        }
                        MainActivity mainActivity = singleWebArticleFragment.mainActivity;
                        if (mainActivity != null) {
                            // The activity receives a pending callback keyed on requiresLogin; the
                            // registration trigger reads contentType only when the lambda runs,
                            // and the action runs WebArticleActionCallback with branch 5.
                            mainActivity.setPendingCallback(singleWebArticleFragment, webPageInfo.requiresLogin, () -> new RegistrationTrigger(singleWebArticleFragment.contentType), () -> { new WebArticleActionCallback(singleWebArticleFragment, 5).invoke(); return kotlin.Unit.INSTANCE; });
                        }
                    }
                    System.out.println((Object) ("Webview requested URL: " + singleWebArticleFragment.getArticleUrl()));
                    // Starts WebArticleLoadingCoroutine in the scope returned by
                    // LifecycleOwners.scopeOf, scheduled right away with an empty context.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.scopeOf(singleWebArticleFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WebArticleLoadingCoroutine(singleWebArticleFragment, null, 0));
                    LargeAdBinding webBinding = singleWebArticleFragment.binding;
                    if (webBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    TraceableWebView webView = webBinding.webView;
                    // The request headers depend on whether the current color theme is dark.
                    Map<String, String> headers = CharUtils.darkModeHeaders(WelredorHolder.getCurrentColorTheme().isDarkMode());
                    // The user agent, view tag, URL and headers are logged before the load, so
                    // they are already in the crash log if the load crashes.
                    Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: SingleWebArticleFragment: getPageInfo: UAS: " + webView.getSettings().getUserAgentString() + ", tag: " + webView.getTag() + ", webArticleUrl: " + singleWebArticleFragment.getArticleUrl() + ", headerArgs: " + headers);
                    webView.loadUrl(singleWebArticleFragment.getArticleUrl(), headers);
                }
                // The page info was then handed to a view model that nothing declares (getJsViewModel().observable), so that step is not known.
                return unit;
            }
            default: {
                String selected = (String) obj;
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                // A null selection throws here before anything is stored.
                Intrinsics.checkNotNullParameter(selected, "selected");
                // Stores the text only when nothing is pending: if "abc" is already pending, a new
                // "xyz" is ignored and "abc" stays.
                singleWebArticleFragment.getPendingShareContent().compareAndSet(null, selected);
                ShareArticle articleSelection = singleWebArticleFragment.selectedArticle;
                // Shares the card built in branch 6 when one exists; otherwise it shares the plain
                // URL and headline, skipped when the fragment has no context.
                if (articleSelection != null) {
                    singleWebArticleFragment.onArticleLoaded(articleSelection);
                } else {
                    Context context = singleWebArticleFragment.getContext();
                    if (context != null) {
                        ComponentFactory.INSTANCE.shareText(context, singleWebArticleFragment.getArticleUrl(), singleWebArticleFragment.headline);
                    }
                }
                return unit;
            }
        }
    }
}
