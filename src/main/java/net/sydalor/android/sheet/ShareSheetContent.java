/*
 * Composes the share sheet's body as a composable lambda that takes a column scope, the composer
 * and a change word. On each run it may skip, and it shows nothing without an article. Otherwise
 * it caches the close action in the composer and builds a click handler that shares the headline
 * with the chosen link through ShareHelper and then reports the target. It hands both to
 * ShareSheetKt.shareCardContent.
 */
package net.sydalor.android.sheet;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.dismiss.DismissAction;
import net.sydalor.android.functions.ThreeArgFunction;
import net.sydalor.android.li.ShareContent;
import net.sydalor.android.share.ShareAction;
import net.sydalor.android.share2.ShareHelper;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.sharecard.ShareSheetKt;

/**
 * The share sheet's body: the share card screen for the article. Its header's close button
 * dismisses the sheet; a picked target is shared through ShareHelper (the article's headline and
 * link, and the picture of the card shown) and reported to the screen.
 */
public final class ShareSheetContent implements Function3 {
    public final ShareArticle shareData;
    public final String url;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final Function1 shareTargetCallback;
    public final ShareHelper shareHelper;
    public final boolean enabled;
    public final MutableState showSheet;

    public ShareSheetContent(ShareArticle shareData, String url, CoroutineScope scope, SheetState sheetState,
            Function0 onDismiss, Function1 shareTargetCallback, ShareHelper shareHelper, boolean enabled,
            MutableState showSheet) {
        this.shareData = shareData;
        this.url = url;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.shareTargetCallback = shareTargetCallback;
        this.shareHelper = shareHelper;
        this.enabled = enabled;
        this.showSheet = showSheet;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Mask 0x11 keeps the force bit and bit 4. A word of 0x10 lets the body skip when the
        // composer allows it; 0x11 or 0 asks it to run.
        if (!composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // With no article nothing is composed, and the close action below is not remembered on
        // that run.
        if (this.shareData == null) {
            return Unit.INSTANCE;
        }
        // The close action is built only when the slot holds Composer's empty marker, which is on
        // the first run, and later runs reuse it.
        Object close = composer.rememberedValue();
        if (close == Composer.Companion.getEmpty()) {
            close = new DismissAction(this.onDismiss, this.showSheet, 5);
            composer.updateRememberedValue(close);
        }
        final ShareArticle article = this.shareData;
        // A non-empty url wins over the article's own link; a url of "" or null falls back to
        // article.link.
        final String link = this.url != null && !this.url.isEmpty() ? this.url : article.link;
        final ShareHelper helper = this.shareHelper;
        final Function1 report = this.shareTargetCallback;
        // A new handler is built on each run, capturing the article, link, helper and callback
        // read above.
        ThreeArgFunction onTargetClick = new ThreeArgFunction() {
            @Override
            public Object invoke(Object action, Object view, Object bounds) {
                // The share goes out first, and only after it does the callback receive the same
                // action.
                helper.shareToTarget(new ShareContent(article.headline, link), (ShareAction) action, (View) view,
                        (Rect) bounds);
                report.invoke(action);
                return Unit.INSTANCE;
            }
        };
        // Passes null as the second argument and 0 as the change word.
        ShareSheetKt.shareCardContent(article, null, (Function0) close, onTargetClick, Modifier.Companion, composer, 0);
        return Unit.INSTANCE;
    }
}
