package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import java.util.ArrayList;

import kotlin.collections.CollectionsKtKt;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.callbacks.ListItemClickHandler;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.uiutil.UiHelper;

/**
 * The feed row's tap (case 0, {@link KitchenSinkListItem}), taken out of the rows' shared click
 * listener, where the obfuscated build had merged it, so the feed does not wait on the other rows.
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
                    ArrayList convertedList = new ArrayList(CollectionsKtKt.j(list));
                    for (KitchenSinkData item : (Iterable<KitchenSinkData>) list) {
                        convertedList.add(UiHelper.toArticle(item));
                    }

                    // The clicked article is passed along with the whole converted list; the
                    // trailing 2 is handed through to openArticleDefault unchanged.
                    NavigationHelper.openArticle(it, article, null, convertedList, 2);
                }
				return;
			}
			default:
				return;
		}
	}
}
