/*
 * Dispatches a tapped object according to a mode fixed at construction. Mode 1 opens an Article
 * with no surrounding list; mode 0 and every other value open the tapped section on the main
 * activity. A null host turns each call into a no-op that still returns Unit.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NavigationCallback implements Function1 {
    public final int mode;
    /**
     * For the section branches this must actually be a MainActivity, because they cast it; any
     * other implementation throws ClassCastException there.
     */
    public final NavigationHelper host;

    public NavigationCallback(NavigationHelper navigationHelper, int i) {
        this.mode = i;
        this.host = navigationHelper;
    }

    @Override
    public final Object invoke(Object object) {
        KitchenSinkData section;
        switch (this.mode) {
            case 0:
                section = (KitchenSinkData) object;
                NavigationHelper navigationHelper = this.host;
                if (navigationHelper != null) {
                    ((MainActivity) navigationHelper).openSection(section);
                }
                return Unit.INSTANCE;
            case 1:
                Article article = (Article) object;
                NavigationHelper host = this.host;
                if (host != null) {
                    // Unlike the list callbacks, no sibling items are passed (null), and the final
                    // argument is 6 rather than 2.
                    NavigationHelper.openArticle(host, article, null, null, 6);
                }
                return Unit.INSTANCE;
            default:
                section = (KitchenSinkData) object;
                NavigationHelper navigationHelper2 = this.host;
                if (navigationHelper2 != null) {
                    ((MainActivity) navigationHelper2).openSection(section);
                }
                return Unit.INSTANCE;
        }
    }
}
