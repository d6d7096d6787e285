/*
 * Routes a tap on the today-in-history footer by the footer item's query type: a page goes as the
 * raw item to one callback, web views and stories go converted to an article through another, and
 * any other type only logs an error.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.uiutil.UiHelper;

/**
 * The tap of {@link ComposeState}'s today-in-history footer (case 10 of the merged ClickAction,
 * moved out with its receiver, which is still out of the build).
 */
public final class ComposeStateClickAction implements View.OnClickListener {
	public final Object captured;

	public ComposeStateClickAction(Object captured) {
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
				// The receiver must be a ComposeState whose items holds the KitchenSinkData,
				// callback a Function1 for pages and holder a Function1 for articles.
				ComposeState this_ = (ComposeState) receiver;
				KitchenSinkData item = (KitchenSinkData) this_.items;

                GraphqlQueryType graphqlQueryType = item.getGraphqlQueryType();
                switch (graphqlQueryType) {
                    case PAGE:
                        ((Function1) this_.callback).invoke(item);
                        break;
                    case WEBVIEW:
                    case WEBVIEW_EXTERNAL:
                    case STORY:
                        ((Function1) this_.holder).invoke(UiHelper.toArticle(item));
                        break;
                    // Other query types open nothing; an error is logged under the footer's tag.
                    default:
                        LogTree.logger.tag("TodayInHistoryFooterItem");
                        graphqlQueryType.getValue();
                        LogTree.logError();
                        break;
                }
				return;
	}
}
