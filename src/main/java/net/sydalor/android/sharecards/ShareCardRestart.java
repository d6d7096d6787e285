/*
 * Captures one showShareCard call (article, selected text, variant, modifier and the callback
 * named notEnoughRoomToShowByline) so that invoke can run it again with the composer passed as its
 * first argument.
 */
package net.sydalor.android.sharecards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.share3.ShareArticle;

/**
 * The restart block of ShareSheetKt.showShareCard: re-runs it with the same arguments when its scope is
 * invalidated.
 */
public final class ShareCardRestart implements Function2 {
    public final ShareArticle article;
    public final String selectedText;
    public final ShareCardVariant variant;
    public final Modifier modifier;
    /**
     * The callback is only stored and handed back; invoke never calls it itself.
     */
    public final Function0 notEnoughRoomToShowByline;
    public final int changed;

    public ShareCardRestart(ShareArticle article, String selectedText, ShareCardVariant variant, Modifier modifier, Function0 notEnoughRoomToShowByline, int changed) {
        this.article = article;
        this.selectedText = selectedText;
        this.variant = variant;
        this.modifier = modifier;
        this.notEnoughRoomToShowByline = notEnoughRoomToShowByline;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is not used. The flags come from the stored changed word with
        // bit 0 forced on (4 becomes 5, for example), then pass through
        // ComposerUtils.updateChangedFlags.
        ShareSheetKt.showShareCard(this.article, this.selectedText, this.variant, this.modifier, this.notEnoughRoomToShowByline, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
