/*
 * Turns a tap on a section row into navigation. The captured row supplies a SectionTopicV2 and a
 * callback, and the section's GraphQL query type decides what happens: page sections go out as a
 * SectionSelectedEvent, and web view, story, live blog and unknown ones are mapped to an article
 * and sent as an ArticleSelectedEvent. External web views open their href through ExternalLinks,
 * and saved bookmarks send the shared BookmarksSelectedEvent. Case 8 reads a SectionListItem and
 * case 9 a SectionTopicItem; both run the same dispatch and differ only in which fields hold the
 * section, callback and context.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.section.SectionTopicV2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.events.ArticleSelectedEvent;
import net.sydalor.android.events.BookmarksSelectedEvent;
import net.sydalor.android.events.SectionSelectedEvent;
import net.sydalor.android.navigation.ExternalLinks;
import net.sydalor.android.sectionmappers.SectionMapper;

/**
 * The taps of the local news section row (case 8, {@link SectionListItem}) and of its sub-topic
 * rows (case 9, {@link SectionTopicItem}), taken out of the rows' shared click listener, where the
 * obfuscated build had merged them.
 */
public final class SectionRowClickAction implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick: 8 expects captured to be a SectionListItem, 9 a
	 * SectionTopicItem, and any other value makes a tap do nothing.
	 */
	public final int caseIndex;
	public final Object captured;

	public SectionRowClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		// Fetched once up front so both branches pass the same singleton for saved bookmarks.
		BookmarksSelectedEvent bookmarks = BookmarksSelectedEvent.INSTANCE;
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 8: {
				SectionListItem this_ = (SectionListItem) receiver;
				SectionTopicV2 section = (SectionTopicV2) this_.data;
				// The row's data and listener are cast unchecked, so they must hold a
				// SectionTopicV2 and a Function1 or the tap throws ClassCastException.
				Function1 onClick = (Function1) this_.listener;

                GraphqlQueryType graphqlQueryType = section.getGraphqlQueryType();
                // A null query type makes this switch throw NullPointerException, and an enum
                // constant not listed here reaches the default and throws
                // NoWhenBranchMatchedException.
                switch (graphqlQueryType) {
                    case PAGE: {
                        onClick.invoke(new SectionSelectedEvent(section));
                        break;
                    }
                    case WEBVIEW:
                    case STORY:
                    case LIVE_BLOG:
                    case UNKNOWN: {
                        onClick.invoke(new ArticleSelectedEvent(SectionMapper.toArticle(section)));
                        break;
                    }
                    case WEBVIEW_EXTERNAL: {
                        String href = section.getHref();
                        // External links bypass the callback and open straight from the row's own
                        // context.
                        ExternalLinks.open(this_.context, href);
                        break;
                    }
                    case SAVED_BOOKMARK:
                        onClick.invoke(bookmarks);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
				return;
			}
			case 9: {
				SectionTopicItem this_ = (SectionTopicItem) receiver;
				SectionTopicV2 section = (SectionTopicV2) this_.source;
				// In the topic row the section lives in source, the callback in extra and the
				// context in payload, as the SectionTopicItem constructor fills them.
				Function1 onClick = (Function1) this_.extra;

                GraphqlQueryType graphqlQueryType = section.getGraphqlQueryType();
                switch (graphqlQueryType) {
                    case PAGE: {
                        onClick.invoke(new SectionSelectedEvent(section));
                        break;
                    }
                    case WEBVIEW:
                    case STORY:
                    case LIVE_BLOG:
                    case UNKNOWN: {
                        onClick.invoke(new ArticleSelectedEvent(SectionMapper.toArticle(section)));
                        break;
                    }
                    case WEBVIEW_EXTERNAL: {
                        String href = section.getHref();
                        // payload is cast back to Context here; the SectionTopicItem constructor
                        // stores its Context parameter in it.
                        ExternalLinks.open((Context) this_.payload, href);
                        break;
                    }
                    case SAVED_BOOKMARK:
                        onClick.invoke(bookmarks);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
				return;
			}
			default:
				return;
		}
	}
}
