/*
 * Handles clicks for several list rows, screens and bindings through one listener class. Each
 * instance pairs a receiver object with a case number, and onClick casts the receiver to the type
 * that case expects and runs that case's action. Most article rows build an Article and fire a GTM
 * tracking event only when the stored current screen is top news. They then convert the row's
 * sibling KitchenSinkData items into Articles and pass both to NavigationHelper.openArticle. The
 * other cases dismiss a prompt and request location, run a stored callback, route a header by its
 * query type, press back, or change focus on an article binding.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;
import com.torvalix.app.ui.sections.LocalNewsFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.uiutil.UiHelper;
import kotlin.Lazy;
import net.sydalor.android.callbacks.ListItemClickHandler;
import net.sydalor.android.events.ArticleSelectedEvent;
import net.sydalor.android.events.BookmarksSelectedEvent;
import net.sydalor.android.events.SectionSelectedEvent;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.listitems2.List3HeaderItem;
import net.sydalor.android.search.EventStoreAdapter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.callbacks.ArticleListener;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.navigation.ExternalLinks;
import net.sydalor.android.callbacks.LocationHelper;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;
import net.sydalor.android.sectionmappers.SectionMapper;
import net.sydalor.android.article4.EmbedOrTopicItem;
import net.sydalor.android.sectionviews.LinkItem;
import net.sydalor.android.settings.Prefs;
import net.sydalor.android.mappers.BookmarkCheck;

/**
 * Shared click listener; {@code caseIndex} selects which action runs on the captured receiver.
 */
public final class ClickAction implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick. Values with no case of their own, for example 0, 6 or 8, fall
	 * to the default branch.
	 */
	public final int caseIndex;
	/**
	 * Receiver for the chosen branch. Its runtime type must match the cast that branch makes, or
	 * the click throws ClassCastException.
	 */
	public final Object captured;

	public ClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		// Shared values are read once before the switch. The branches that build an Article from a
		// row's own fields use mapper to set the bookmarked flag from the row's URL.
		int index = this.caseIndex;
		BookmarksSelectedEvent bookmarks = BookmarksSelectedEvent.INSTANCE;
		BookmarkCheck mapper = ArticleMappers.mapper;
		Object receiver = this.captured;
		switch (index) {
			case 1: {
				NewsItemHolder this_ = (NewsItemHolder) receiver;
				ArticleCallback onListItemClick = this_.clickHandler;
				// The clicked row's data becomes the opened article, while the handler's items
				// list supplies the neighbouring articles.
				Article article = UiHelper.toArticle(this_.data);

                GtmModule gtmModule = onListItemClick.data.getGtmModule();
                AnalyticsDispatcher eventBus = onListItemClick.eventBus;
                // Throws if the handler's data has no GTM module, before any tracking or
                // navigation happens.
                Intrinsics.checkNotNullParameter(gtmModule, "<this>");
                // OutlinedCalls fire only while the stored current screen is top news; clicks
                // elsewhere open the article without tracking.
                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    gtmModule.toString();
                    OutlinedCalls.trackEvent(logger, new Object[0], eventBus, gtmModule);
                }
                // With no opener the click only tracks, and nothing is opened.
                NavigationHelper it = onListItemClick.opener;
                if (it != null) {
                    Iterable list = onListItemClick.items;
                    // collectionSizeOrDefault presizes to the list's size when it is a Collection
                    // and to 10 otherwise. Three items give a list of three Articles in the same
                    // order.
                    ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                        convertedList.add(UiHelper.toArticle(item));
                    }
                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }

				return;
			}
			case 2: {
				LiveBlogPromoItem this_ = (LiveBlogPromoItem) receiver;
				ArticleListener onListItemClick = this_.tracker;
				Article article = UiHelper.toArticle(this_.data);
                // Unlike case 1, both the GTM module and the sibling list come from this handler's
                // data object.
                KitchenSinkData data = onListItemClick.data;

                GtmModule module = data.getGtmModule();
                AnalyticsDispatcher eventBus = onListItemClick.config;
                Intrinsics.checkNotNullParameter(module, "<this>");

                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    module.toString();
                    OutlinedCalls.trackEvent(logger, new Object[0], eventBus, module);
                }
                NavigationHelper it = onListItemClick.listener;
                if (it != null) {
                    Iterable list = data.getItems();
                    // getItems may return null. Then convertedList stays null, and openArticle
                    // receives null rather than an empty list.
                    ArrayList convertedList = list != null ? new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10)) : null;
                    if (list != null) {
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                            convertedList.add(UiHelper.toArticle(item));
                        }
                    }

                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }

				return;
			}
			case 3: {
				PromptHeaderItem this_ = (PromptHeaderItem) receiver;
				EventStoreAdapter onDimiss = (EventStoreAdapter) this_.listener;

                // The dismissal is stored before the location check, so it persists even if the
                // lookup below throws.
                Prefs.setPromptDismissed(true);
                // The listener's fragment is cast to TopStoriesFragment, and its contentHandler
                // must be set by the time the prompt is clicked.
                LocationHelper locationRequester = ((TopStoriesFragment) onDimiss.fragment).contentHandler;
                if (locationRequester == null) {
                    // Throws UninitializedPropertyAccessException naming locationManager, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
                LocationHelper.requestLocation(locationRequester, null, 3);
				return;
			}
			case 4: {
				MultiTypeAdapter this_ = (MultiTypeAdapter) receiver;
				Function0 onClick = (Function0) this_.listener;
				// The adapter's listener must be a no-argument function, and its return value is
				// ignored.
				onClick.invoke();
				return;
			}
			case 5: {
				LocalNewsListItem this_ = (LocalNewsListItem) receiver;
				ListItemClickHandler onListItemClick = this_.onListItemClick;
				// Built from the item's own fields rather than converted data; no image URL and no
				// times (Article's defaults).
				Article article = new Article(this_.title, this_.url, "", this_.image, this_.graphqlQueryType, mapper.isBookmarked(this_.url), 0L, 0L);
                // The opener is cast to MainActivity and the source to KitchenSinkData, so this
                // row only works with a handler built from those types.
                MainActivity main = (MainActivity) onListItemClick.opener;
                Iterable it = ((KitchenSinkData) onListItemClick.source).getItems();
                List newList;
                if (it != null) {
                    ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    newList = convertedList;
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) it) {
                        convertedList.add(UiHelper.toArticle(item));
                    }
                } else {
                    // A null item list becomes an empty list here, whereas cases 2, 11 and 12 pass
                    // null through.
                    newList = CollectionsKt.emptyList();
                }

                NavigationHelper.openArticle(main, article, null, newList, 2);

				return;
			}
			case 7: {
				NarrowArticleItem this_ = (NarrowArticleItem) receiver;
				// Same flow as case 1, but the article is built from the row's title, URL, image
				// and query type instead of converted data.
				ArticleCallback onListItemClick = this_.contentType;
				Article article = new Article(this_.title, this_.url, "", this_.image, this_.queryType, mapper.isBookmarked(this_.url), 0L, 0L);

                GtmModule module = onListItemClick.data.getGtmModule();
                AnalyticsDispatcher eventBus = onListItemClick.eventBus;
                Intrinsics.checkNotNullParameter(module, "<this>");
                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    module.toString();
                    OutlinedCalls.trackEvent(logger, new Object[0], eventBus, module);
                }
                NavigationHelper it = onListItemClick.opener;
                if (it != null) {
                    Iterable list = onListItemClick.items;
                    ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                        convertedList.add(UiHelper.toArticle(item));
                    }
                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }

				return;
			}
			case 11: {
				TodayInHistoryItem this_ = (TodayInHistoryItem) receiver;
				ArticleListener onListItemClick = this_.articleItem;
				// Same flow as case 2, with an article built from the row's fields and its
				// bookmarked flag looked up by the row's URL.
				Article article = new Article(this_.title, this_.url, "", this_.image, this_.graphqlQueryType, mapper.isBookmarked(this_.url), 0L, 0L);

                KitchenSinkData data = onListItemClick.data;

                GtmModule module = data.getGtmModule();
                AnalyticsDispatcher eventBus = onListItemClick.config;
                Intrinsics.checkNotNullParameter(module, "<this>");

                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree logger = LogTree.logger;
                    module.toString();
                    OutlinedCalls.trackEvent(logger, new Object[0], eventBus, module);
                }
                NavigationHelper it = onListItemClick.listener;
                if (it != null) {
                    Iterable list = data.getItems();
                    ArrayList convertedList = list != null ? new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10)) : null;
                    if (list != null) {
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                            convertedList.add(UiHelper.toArticle(item));
                        }
                    }

                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }

				return;
			}
			case 12: {
				LinkItem this_ = (LinkItem) receiver;
                String str = (String) this_.url;
                // An empty URL makes the click do nothing at all: no article, no tracking and no
                // navigation.
                if (!Intrinsics.areEqual(str, "")) {
                    ArticleCallback clickHandler = (ArticleCallback) this_.clickHandler;
                    // Unlike the other rows, the image is left out too (Article's defaults).
                    Article article = new Article((String) this_.id, str, "", null, (GraphqlQueryType) this_.queryType, mapper.isBookmarked(str), 0L, 0L);
                    // The row's id serves as the article title above. Tracking and the sibling
                    // list come from the handler's data, and a null list is passed on as null.
                    KitchenSinkData item = clickHandler.data;

                    GtmModule gtmModule = item.getGtmModule();
                    AnalyticsDispatcher eventBus = clickHandler.eventBus;
                    Intrinsics.checkNotNullParameter(gtmModule, "<this>");
                    if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                        LogTree logger = LogTree.logger;
                        gtmModule.toString();
                        OutlinedCalls.trackEvent(logger, new Object[0], eventBus, gtmModule);
                    }
                    NavigationHelper it = clickHandler.opener;
                    if (it != null) {
                        Iterable list = item.getItems();
                        ArrayList convertedList = null;
                        if (list != null) {
                            convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (KitchenSinkData listItem : (Iterable<KitchenSinkData>) list) {
                                convertedList.add(UiHelper.toArticle(listItem));
                            }
                        }
                        NavigationHelper.openArticle(it, article, null, convertedList, 2);
                    }
                }
				return;
			}
			case 14: {
				List3HeaderItem this_ = (List3HeaderItem) receiver;
                KitchenSinkData data = this_.data;

                // Routing depends only on the query type. PAGE passes the raw KitchenSinkData to
                // promptListener, and the five listed types pass a converted Article to actions.
                GraphqlQueryType graphQLQueryType = data.getGraphqlQueryType();
                switch (graphQLQueryType) {
                    case PAGE:
                        this_.promptListener.invoke(data);
                        break;
                    case WEBVIEW:
                    case WEBVIEW_EXTERNAL:
                    case LIVE_BLOG:
                    case UNKNOWN:
                    case STORY:
                        this_.actions.invoke(UiHelper.toArticle(data));
                        break;
                    // Any other query type only logs an error under the List3HeaderItem tag, with
                    // no navigation.
                    default:
                        LogTree.logger.tag("List3HeaderItem");
                        graphQLQueryType.getValue();
                        LogTree.logError();
                        break;
                }
				return;
			}
			case 16: {
				LocalNewsFragment this_ = (LocalNewsFragment) receiver;
                // getActivity is null when the fragment is not attached, and the click is then
                // ignored instead of failing.
                FragmentActivity activity = this_.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        // Going through the dispatcher lets registered back callbacks run before
                        // the default back behaviour.
                        dispatcher.onBackPressed();
                    }
                }
				return;
			}
			// Any caseIndex without its own branch lands here and expects an
			// ArticleHtmlStringBinding. Turning off focusable-in-touch-mode on articleHtml stops a
			// touch from giving it focus.
			default:
				((ArticleHtmlStringBinding) receiver).articleHtml.setFocusableInTouchMode(false);
				return;
		}
	}
}
