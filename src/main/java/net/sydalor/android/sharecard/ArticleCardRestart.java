/*
 * Keeps the arguments of one article card call so that invoke can compose that card again with the
 * composer it gets as its first argument. The second invoke argument is ignored. The stored
 * changed flags, with bit 0 set, pass through ComposerUtils.updateChangedFlags first.
 */
package net.sydalor.android.sharecard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of the two article cards: kind 0 re-runs showArticleWithImage, kind 1
 * showArticleCard, with the same arguments.
 */
public final class ArticleCardRestart implements Function2 {
    public final ShareArticle article;
    public final Modifier modifier;
    public final boolean visible;
    public final Function0 onClick;
    /**
     * changed is the caller's flag word as it was stored, and defaults is handed back exactly as
     * stored.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    public ArticleCardRestart(ShareArticle article, Modifier modifier, boolean visible, Function0 onClick, int changed,
            int defaults, int kind) {
        this.article = article;
        this.modifier = modifier;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting bit 0 leaves the low two bits at 1 or 3, never 2; a stored 2, for example,
        // becomes 3.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        // Only kind 0 picks showArticleWithImage; any other value, not just 1, picks
        // showArticleCard.
        if (this.kind == 0) {
            ShareSheetKt.showArticleWithImage(this.article, this.modifier, this.visible, this.onClick, (Composer) composer,
                    flags, this.defaults);
        } else {
            ShareSheetKt.showArticleCard(this.article, this.modifier, this.visible, this.onClick, (Composer) composer,
                    flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
