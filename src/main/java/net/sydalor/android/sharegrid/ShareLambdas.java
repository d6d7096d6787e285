/*
 * Bundles three share sheet composables behind one Function2, chosen by kind. Kinds 24 and 25 run
 * showArticleFooter and showOptionsList again with the stored arguments and forced changed flags;
 * any other kind composes the app dialog's option list itself. The three generic fields hold
 * different arguments for each constructor, so each kind needs the constructor whose field order
 * its branch casts back.
 */
package net.sydalor.android.sharegrid;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.sharecard.ShareActionCallback;
import net.sydalor.android.sharecard.ShareOption;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The share sheet's grid composables, picked by kind: 23 the app dialog's body (its ways to
 * share: a contact or the status; a pick is handed on and closes the dialog), 24 and 25 the
 * restart blocks of showArticleFooter and showOptionsList.
 */
public final class ShareLambdas implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor serves the dialog body. The default branch does not read first; second and
     * third go into the remembered ShareActionCallback, and changed stays 0.
     */
    public ShareLambdas(Object value, int kind, Object onShareTarget, Object selectedApp) {
        this.kind = kind;
        this.changed = 0;
        this.first = value;
        this.second = onShareTarget;
        this.third = selectedApp;
    }

    public ShareLambdas(int changed, int kind, Object article, Object selectedText, Object modifier) {
        this.kind = kind;
        this.changed = changed;
        this.first = article;
        this.second = selectedText;
        this.third = modifier;
    }

    /**
     * marker only tells this constructor apart from the other two. The objects are stored in
     * options, modifier, onTargetClick order, which is the order case 25 casts them back in.
     */
    public ShareLambdas(Object options, Object modifier, Object onTargetClick, int changed, int kind, boolean marker) {
        this.kind = kind;
        this.changed = changed;
        this.first = options;
        this.second = modifier;
        this.third = onTargetClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 24:
                ShareSheetKt.showArticleFooter((ShareArticle) this.first, (String) this.second, (Modifier) this.third,
                        composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            case 25:
                ShareSheetKt.showOptionsList((List) this.first, (Modifier) this.second, (Function1) this.third, composer,
                        ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            default: {
                int changed = (Integer) changedArg;
                // (changed & 3) != 2 is false only when the low two bits are exactly 2 (6 & 3 = 2,
                // for example). In that case shouldExecute may let the body be skipped to its
                // group end.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                List options = CollectionsKt.listOf(new ShareOption[]{
                        new ShareOption(ShareTarget.WHATSAPP_CONTACT, "Send to a contact"),
                        new ShareOption(ShareTarget.WHATSAPP_STATUS, "Share to status")});
                // The callback is remembered across recompositions, so later runs reuse the first
                // one, built from second and third, even if those change.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new ShareActionCallback(1, this.second, this.third);
                    composer.updateRememberedValue(remembered);
                }
                ShareSheetKt.showOptionsList(options, Modifier.Companion, (Function1) remembered, composer, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
