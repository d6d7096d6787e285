/*
 * Renders one entry of an indexed lazy list: the article at that index, drawn by
 * ImageLoader.render under the section name, then a padded divider. The click callback passes the
 * article to onClick. It is remembered and rebuilt only when onClick or the article changes, so an
 * unchanged item keeps the same callback instance across recompositions.
 */
package net.sydalor.android.articles;

import com.torvalix.app.core.common.model.article.Article;

import java.util.ArrayList;

import kotlin.Unit;
import net.sydalor.android.compose2.BranchedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.playback.PlaybackControl;
import androidx.compose.runtime.Composer;
import net.sydalor.android.theme3.ApThemeColors;
import androidx.compose.ui.Modifier;
import net.sydalor.android.callbacks5.CarouselBuilder;

public final class ArticleListItem implements Function4 {

    public final ArrayList articles;
    public final String sectionName;
    public final Function1 onClick;
    public final PlaybackControl screenConfig;
    public final ApThemeColors themeConfig;

    public ArticleListItem(ArrayList articles, String sectionName, Function1 onClick, PlaybackControl screenConfig, ApThemeColors themeConfig) {
        this.articles = articles;
        this.sectionName = sectionName;
        this.onClick = onClick;
        this.screenConfig = screenConfig;
        this.themeConfig = themeConfig;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller leaves the scope bits (6) at zero, the composer is asked: 4 means the
        // scope changed, 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty = (((Composer) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index gets the same treatment in bits 48: 32 means changed, 16 means the same.
        if ((changed & 48) == 0) {
            dirty |= ((Composer) composer).changedInt(index) ? 32 : 16;
        }
        // For example, dirty = 2 | 16 | 128 = 146 (scope and index unchanged) makes the test
        // false, and the composer may skip the body.
        if (!((Composer) composer).shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ((Composer) composer).skipToGroupEnd();
            return;
        }
        // The index must be below articles.size(); ArrayList.get throws otherwise.
        Article article = (Article) this.articles.get(index);
        ((Composer) composer).startReplaceGroup(1966214242);
        // A non-short-circuit or is used, so both change checks always run and record their slots.
        boolean invalid = ((Composer) composer).changed(this.onClick) | ((Composer) composer).changedInstance(article);
        Object remembered = ((Composer) composer).rememberedValue();
        // A new callback is stored on first composition, when the slot is still empty, or when
        // either input differs.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new BranchedCallback(8, this.onClick, article);
            ((Composer) composer).updateRememberedValue(remembered);
        }
        Function0 onItemClick = (Function0) remembered;
        ImageLoader.render(article, this.sectionName, onItemClick, (Composer) composer, 0);
        // The divider is padded like the footer row with getPhase() and also gets
        // screenConfig.getAngle() and the theme's divider color.
        CarouselBuilder.divider(LayoutModifiers.padding(Modifier.Companion, this.screenConfig.getPhase(), 0.0f, 2), this.screenConfig.getAngle(), this.themeConfig.dividerColor, (Composer) composer, 0, 0);
        ((Composer) composer).end(false);
    }
}
