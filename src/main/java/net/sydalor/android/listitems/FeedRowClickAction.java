package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.callbacks.ListItemClickHandler;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.uiutil.UiHelper;

/**
 * The feed rows' taps, taken out of the rows' shared click listener, where the obfuscated build had
 * merged them with unrelated listeners: case 0 {@link KitchenSinkListItem}; the list-style rows
 * 22 {@link BreakingListItem}, 23 {@link BreakingPromoItem}, 24 {@link KitchenSinkArticleItem},
 * 25 {@link BulletTextItem}, 26 {@link MainPromoItem} and 28 {@link ListHeaderItem}.
 */
public final class FeedRowClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of the shared click listener. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public FeedRowClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 0: {
				KitchenSinkListItem this_ = (KitchenSinkListItem) receiver;
				ListItemClickHandler onListItemClick = this_.onListItemClick;
				Article article = UiHelper.toArticle(this_.data);
                NavigationHelper it = (NavigationHelper) onListItemClick.opener;
                if (it != null) {
                    Iterable list = (ImmutableList) onListItemClick.source;
                    // Pre-sizes the list from the source; every entry is converted, so the opened
                    // list keeps source order and length, for example three items give three
                    // articles.
                    ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                        convertedList.add(UiHelper.toArticle(item));
                    }

                    // The clicked article is passed along with the whole converted list; the
                    // trailing 2 is handed through to openArticleDefault unchanged.
                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }
				return;
			}
			case 22: {
				BreakingListItem this_ = (BreakingListItem) receiver;
				open(this_.callback, story(this_.title, this_.url, null, this_.graphqlQueryType));
				return;
			}
			case 23: {
				BreakingPromoItem this_ = (BreakingPromoItem) receiver;
				open(this_.analyticsSource, story(this_.title, this_.url, this_.image, this_.graphqlQueryType));
				return;
			}
			case 24: {
				KitchenSinkArticleItem this_ = (KitchenSinkArticleItem) receiver;
				this_.listener.accept(UiHelper.toArticle(this_.articleModel));
				return;
			}
			case 25: {
				BulletTextItem this_ = (BulletTextItem) receiver;
				this_.sectionType.onArticleClick(story(this_.title, this_.url, null, this_.queryType));
				return;
			}
			case 26: {
				MainPromoItem this_ = (MainPromoItem) receiver;
				open(this_.actionHandler, story(this_.title, this_.url, this_.image, this_.queryType));
				return;
			}
			case 28: {
				ListHeaderItem this_ = (ListHeaderItem) receiver;
				// The header keeps no query type: the list's own entry for its url gives it.
				Article article = story(this_.title, this_.url, this_.image, GraphqlQueryType.STORY);
				for (Object item : this_.actions.items) {
					if (this_.url.equals(((KitchenSinkData) item).getUrl())) {
						article = UiHelper.toArticle((KitchenSinkData) item);
						break;
					}
				}
				open(this_.actions, article);
				return;
			}
			default:
				return;
		}
	}

	/** A row's story as the article screen takes it (no image url and no times, as ClickAction's rows). */
	private static Article story(String title, String url, ApImage image, GraphqlQueryType queryType) {
		return new Article(title, url, "", image, queryType, ArticleMappers.mapper.isBookmarked(url), 0L, 0L);
	}

	/**
	 * Opens a list row's story among the list's stories, after tracking the list's module on the top
	 * news screen (as ClickAction case 7 does for a narrow row); with no opener it opens nothing.
	 */
	public static void open(ArticleCallback callback, Article article) {
		GtmModule module = callback.data.getGtmModule();
		if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
			callback.eventBus.sendGtmModule(module);
		}
		NavigationHelper opener = callback.opener;
		if (opener != null) {
			ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) callback.items, 10));
			for (Object item : callback.items) {
				articles.add(UiHelper.toArticle((KitchenSinkData) item));
			}
			NavigationHelper.openArticle(opener, article, null, articles, 2);
		}
	}
}
