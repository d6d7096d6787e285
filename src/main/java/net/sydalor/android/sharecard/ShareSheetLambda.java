/*
 * Composes the modal bottom sheet that hosts the share UI. It reads the card background color from
 * the theme composition local and builds a remembered DismissAction from onDismiss and the
 * show-sheet state. The sheet body is a ShareSheetContent holding the article, URL, coroutine
 * scope, sheet state, callbacks, analytics helper and enabled flag, wrapped in a remembered
 * composable lambda. Both the dismiss handler and the body go to
 * MaterialBottomSheet.modalBottomSheet along with the sheet state and scrim color. The sheet state
 * and show-sheet state reach both the dismiss handler and the content, so both act on the same
 * sheet.
 */
package net.sydalor.android.sharecard;

import net.sydalor.android.share2.ShareHelper;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.dismiss.DismissAction;
import kotlin.Unit;
import net.sydalor.android.callbacks5.MaterialBottomSheet;
import androidx.compose.material3.SheetState;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.sheet.ShareSheetContent;
import androidx.compose.runtime.MutableState;

public final class ShareSheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final SheetState $sheetState;
    public final long $scrimColor;
    public final MutableState $showSheet$delegate;
    public final ShareArticle $shareData;
    public final String $socialOgUrl;
    public final CoroutineScope $scope;
    public final kotlin.jvm.functions.Function1 $shareTargetCallback;
    public final ShareHelper $sheetOpenedAnalytics;
    public final boolean $enabled;

    public ShareSheetLambda(kotlin.jvm.functions.Function0 onDismiss, SheetState sheetState, long scrimColor, MutableState showSheet,
            ShareArticle shareData, String socialOgUrl, CoroutineScope scope, kotlin.jvm.functions.Function1 shareTargetCallback,
            ShareHelper sheetOpenedAnalytics, boolean enabled) {
        this.$onDismiss = onDismiss;
        this.$sheetState = sheetState;
        this.$scrimColor = scrimColor;
        this.$showSheet$delegate = showSheet;
        this.$shareData = shareData;
        this.$socialOgUrl = socialOgUrl;
        this.$scope = scope;
        this.$shareTargetCallback = shareTargetCallback;
        this.$sheetOpenedAnalytics = sheetOpenedAnalytics;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example, changed=2 gives shouldCompose false and forceFlag 0, which lets
        // shouldExecute skip. changed=1 gives true and 1.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        // Skips the sheet when recomposition is not needed
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            long containerColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).cardBackgroundColor;
            float tonalElevation = 0;
            kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
            boolean dismissChanged = composerImpl.changed(onDismiss);
            Object dismissAction = composerImpl.rememberedValue();
            // showSheet is read before the remember check because DismissAction captures it along
            // with onDismiss. Only onDismiss is a change key, since the state object is a final
            // field of this lambda.
            MutableState showSheet = this.$showSheet$delegate;
            // Remembered dismiss handler, recreated when onDismiss changes
            if (dismissChanged || dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                dismissAction = new DismissAction(onDismiss, showSheet, 5);
                composerImpl.updateRememberedValue(dismissAction);
            }
            kotlin.jvm.functions.Function0 onDismissRequest = (kotlin.jvm.functions.Function0) dismissAction;
            SheetState sheetState = this.$sheetState;
            // The constant key identifies this remembered content lambda within the composition.
            // The content receives the plain onDismiss, not the DismissAction wrapper, together
            // with the same sheetState the sheet uses.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1873509895,
                    new ShareSheetContent(this.$shareData, this.$socialOgUrl, this.$scope, sheetState, onDismiss,
                            this.$shareTargetCallback, this.$sheetOpenedAnalytics, this.$enabled, showSheet),
                    composerImpl);
            // The trailing integers are changed and default masks for modalBottomSheet and must stay in step
            // with its argument list.
            MaterialBottomSheet.modalBottomSheet(onDismissRequest, androidx.compose.ui.Modifier.Companion, sheetState, 0.0F, false, null, containerColor, 0L,
                    tonalElevation, this.$scrimColor, ShareSheetKt.logoLambda, null, null, content, composerImpl,
                    905969664, 6328);
        } else {
            // When the group is skipped, the sheet already in the composition is left as it is.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
