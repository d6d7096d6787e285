package net.sydalor.android.article4;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.listitems.ArticleListState;
import net.sydalor.android.mappers.ArticleMappers;

/**
 * A tapped promo of an article's list module (the action ListContentLambda and
 * ArticleListContentLambda remember; the obfuscated build named them state3.ComposeLambdaAction
 * kind 5 and state3.m1 kind 6, declared nowhere): the promo's url and the module's articles go
 * to the module's selection callback, which opens that article among them.
 */
public final class PromoClickAction implements Function1 {
    public final ArticleListState state;
    /** The module's promos as shown (NewsItemData) or already mapped to articles. */
    public final List items;

    public PromoClickAction(ArticleListState state, List items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke(Object promo) {
        String url = ((NewsItemData) promo).url;
        // A promo without a url has nothing to open.
        if (url == null) {
            return Unit.INSTANCE;
        }
        ArrayList articles = new ArrayList(items.size());
        for (Object item : items) {
            articles.add(item instanceof NewsItemData ? ArticleMappers.toArticle((NewsItemData) item) : item);
        }
        ((Function2) state.items).invoke(url, articles);
        return Unit.INSTANCE;
    }
}
