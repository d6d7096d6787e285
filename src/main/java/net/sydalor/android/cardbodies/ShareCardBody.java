/*
 * Draws one share card as a composable lambda. The composer calls invoke with itself and a change
 * word, and the fields fixed at construction choose which sheet composable draws and with which
 * article, byline callback and text. Each branch sits in its own replace group.
 */
package net.sydalor.android.cardbodies;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.sharecard.ShareSheetKt;

/**
 * A share card's body, by its variant: the image card or the headline card, each with or without
 * the byline (notEnoughRoomToShowByline is called by the byline when it does not fit), or the
 * selected-text card.
 */
public final class ShareCardBody implements Function2 {
    public final ShareCardVariant variant;
    public final ShareArticle article;
    public final Function0 notEnoughRoomToShowByline;
    public final String selectedText;
    public final int kind;

    public ShareCardBody(ShareCardVariant variant, ShareArticle article, Function0 notEnoughRoomToShowByline,
            String selectedText, int kind) {
        this.variant = variant;
        this.article = article;
        this.notEnoughRoomToShowByline = notEnoughRoomToShowByline;
        this.selectedText = selectedText;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 0–1 of the change word equal 2, the composer may skip; any other value forces
        // the body to run. For example, changed 2 leaves the choice to the composer, while changed
        // 3 always runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A skip must jump to the group end so the composer keeps the card drawn last time
            // instead of dropping it.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = Modifier.Companion;
        switch (this.variant) {
            case LEAD_IMAGE:
            case LEAD_IMAGE_WITHOUT_BYLINE:
                // Each branch has its own group key, so a change of variant replaces the card's
                // composition rather than reusing another card's slots.
                composer.startReplaceGroup(-1204753001);
                // The byline flag is true only for LEAD_IMAGE; LEAD_IMAGE_WITHOUT_BYLINE passes
                // false, and HEADLINE below works the same way.
                ShareSheetKt.showArticleWithImage(this.article, modifier, this.variant == ShareCardVariant.LEAD_IMAGE,
                        this.notEnoughRoomToShowByline, composer, 0, 0);
                composer.endReplaceGroup();
                break;
            case HEADLINE:
            case HEADLINE_WITHOUT_BYLINE:
                composer.startReplaceGroup(-1204753002);
                ShareSheetKt.showArticleCard(this.article, modifier, this.variant == ShareCardVariant.HEADLINE,
                        this.notEnoughRoomToShowByline, composer, 0, 0);
                composer.endReplaceGroup();
                break;
            // Any variant outside the four cases lands here and draws the selected-text footer; a
            // null selectedText is drawn as an empty string.
            default:
                composer.startReplaceGroup(-1204753003);
                ShareSheetKt.showArticleFooter(this.article, this.selectedText != null ? this.selectedText : "", modifier,
                        composer, 0);
                composer.endReplaceGroup();
                break;
        }
        return Unit.INSTANCE;
    }
}
