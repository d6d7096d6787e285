/*
 * Shows an alert dialog whose body is the given text and wires in the dismiss callback;
 * separately, it copies a stored user id into an ad request builder. showDialog runs inside a
 * Compose restart group. It checks whether dialogText changed, then either builds the dialog or
 * skips it, and finally registers a lambda that replays the call with the same arguments on
 * recomposition. The body slot gets a kind 0 DialogContentLambda, and a second slot gets a
 * CommentDialogContent built from onDismissRequest.
 */
package net.sydalor.android.dialog;

import net.sydalor.android.account2.CommentDialogContent;
import net.sydalor.android.ads2.AdRequestBuilder;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks2.ComposeLambda;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import androidx.compose.ui.Modifier;
import net.sydalor.android.requests.AdRequestHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.ButtonContentLambda;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;

public abstract class DialogKt {

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(740328952, false, new ButtonContentLambda(2));

    public static final void showDialog(String dialogText, Modifier modifier, Function0 onDismissRequest, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(dialogText, "dialogText");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer composerImplStartRestartGroup = (Composer) composer;
        composerImplStartRestartGroup.startRestartGroup(115470429);
        // If the caller has not already supplied change bits for dialogText, it is marked 4 when
        // the composer sees a new value and 2 when the value is the same.
        if ((i & 6) == 0) {
            i2 = (composerImplStartRestartGroup.changed(dialogText) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        int i3 = i2 | 48;
        // The group is skipped only when the masked flags equal 146. For example, with i = 0 and
        // an unchanged dialogText, i3 is 50 and 50 & 147 is 18, so the dialog is still drawn.
        if (composerImplStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            long j = ((ApThemeColors) composerImplStartRestartGroup.consume(LocalApTheme.current)).surfaceColor;
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            // The dismiss wrapper is built only when the remembered slot is empty and is then
            // reused on later recompositions, so it keeps the onDismissRequest it first captured.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ActionDispatcher(26, onDismissRequest);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            ComposableLambdaImpl carouselAccessibilityComposableLambda = ComposableLambdaFactory.create(754809109, new CommentDialogContent(2, onDismissRequest), composerImplStartRestartGroup);
            ComposableLambdaImpl carouselAccessibilityComposableLambda2 = ComposableLambdaFactory.create(-817186671, new DialogContentLambda(dialogText, 0, (byte) 0), composerImplStartRestartGroup);
            // The caller's modifier is replaced here, and the replaced value is what the restart
            // lambda below captures.
            modifier = Modifier.Companion;
            CarouselBuilder.alertDialog(function0, carouselAccessibilityComposableLambda, modifier, null, carouselAccessibilityComposableLambda2, null, null, j, 0L, 0L, 0L, 0.0f, null, composerImplStartRestartGroup, 197040, 0, 16088);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeImplEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // A null scope means nothing can trigger recomposition of this call, so no replay lambda
        // is registered.
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.updateScope(new ComposeLambda(i, 6, dialogText, modifier, onDismissRequest));
        }
    }

    public static final void applyStoredUserId(AdRequestHolder adRequestHolder) {
        Intrinsics.checkNotNullParameter(adRequestHolder, "<this>");
        AdLiteConfig adLiteConfig = AdLiteConfig.instance;
        String storedUserId = AdLiteConfig.getStoredUserId();
        // With no stored id, the builder is left untouched; otherwise the id is assigned after
        // logging.
        if (storedUserId == null) {
            LogTree.logger.getClass();
            LogTree.log(new Object[0]);
            return;
        }
        LogTree.logger.getClass();
        LogTree.log(new Object[0]);
        ((AdRequestBuilder) adRequestHolder.builder).userId = storedUserId;
    }
}
