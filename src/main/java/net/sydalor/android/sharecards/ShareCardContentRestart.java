/*
 * Captures the article, selected text, share and target-click handlers, modifier and changed flags
 * of one shareCardContent call. invoke hands them back with the composer it is given, so the
 * content is composed again from the same inputs.
 */
package net.sydalor.android.sharecards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.functions.ThreeArgFunction;
import net.sydalor.android.share3.ShareArticle;

/**
 * The restart block of ShareSheetKt.shareCardContent: re-runs it with the same arguments when its scope is
 * invalidated.
 */
public final class ShareCardContentRestart implements Function2 {
    public final ShareArticle article;
    public final String selectedText;
    public final Function0 onShare;
    public final ThreeArgFunction onTargetClick;
    public final Modifier modifier;
    public final int changed;

    public ShareCardContentRestart(ShareArticle article, String selectedText, Function0 onShare, ThreeArgFunction onTargetClick, Modifier modifier, int changed) {
        this.article = article;
        this.selectedText = selectedText;
        this.onShare = onShare;
        this.onTargetClick = onTargetClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unlike the card and byline blocks, this one passes no defaults mask, only the stored
        // changed word with bit 0 set after ComposerUtils.updateChangedFlags. The second argument
        // of invoke is ignored.
        ShareSheetKt.shareCardContent(this.article, this.selectedText, this.onShare, this.onTargetClick, this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
