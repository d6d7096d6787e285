package net.sydalor.android.article4;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.overlay.HtmlFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.quotes.QuoteContent;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;

/**
 * Compose content lambda for a pull-quote item; variant 0 wraps the themed page and builds a
 * variant 1 lambda that renders the quote HTML inside it.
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
                if (((Composer) composer).R(changed & 1, (changed & 3) != 2)) {
                    // The nested lambda shares this item, so the theme wrapper and the quote body
                    // always show the same pull quote.
                    PageTypes.wrap(this.item.theme, null, ComposableLambdaFactory.rememberLambda(-2103972453, new ArticleComposeLambda(this.item, 1), (Composer) composer), (Composer) composer, 384, 2);
                } else {
                    ((Composer) composer).U();
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // Same skip check as variant 0: content is emitted only when the composer does not
                // skip, otherwise U() keeps the group's state.
                if (((Composer) composer2).R(changed2 & 1, (changed2 & 3) != 2)) {
                    HtmlFormatter.render((QuoteContent) this.item.quote, null, null, (Composer) composer2, 0);
                } else {
                    ((Composer) composer2).U();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
