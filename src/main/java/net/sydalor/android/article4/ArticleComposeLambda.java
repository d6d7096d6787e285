package net.sydalor.android.article4;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.topics.TopicsData;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;

/**
 * Compose content lambda for a pull-quote item's topics (kind 2); variant 0 wraps the themed page
 * and builds a variant 1 lambda that renders the topic toggles inside it.
 */
public final class ArticleComposeLambda implements Function2 {
    public final int variant;
    public final ArticlePullQuoteItem item;

    public ArticleComposeLambda(ArticlePullQuoteItem articlePullQuoteItem, int i) {
        this.variant = i;
        this.item = articlePullQuoteItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Emits the content only when the composer does not skip this group
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The nested lambda shares this item, so the theme wrapper and the quote body
                    // always show the same pull quote.
                    PageTypes.render(this.item.isDark, null, (Function2) ComposableLambdaFactory.rememberLambda(-2103972453, new ArticleComposeLambda(this.item, 1), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Same skip check as variant 0: content is emitted only when the composer does not
                // skip, otherwise skipToGroupEnd() keeps the group's state.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TopicToggles.TopicToggles((TopicsData) this.item.data, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
