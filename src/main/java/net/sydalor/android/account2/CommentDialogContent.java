/*
 * Supplies the composable body of a dialog button as a Function2 that takes a Composer and an
 * Integer of changed flags. The variant chooses the button: 2 is a text button with a remembered
 * click wrapper, 3 and 6 are a close button, 4 is an icon button with the close icon, 5 is a close
 * button, and any other value, including 0 and 1, is a back button. Variants 2, 3, 4 and 6 may
 * skip their content when the incoming flags allow it. Variant 5 and the default ignore the
 * Integer and always call through.
 */
package net.sydalor.android.account2;

import mnn.Android.R;

import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.buttons.FilledButtons;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.composables.DialogContents;
import kotlin.Unit;
import net.sydalor.android.dialog.DialogActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;
import net.sydalor.android.helpers.AppUtils;

public final class CommentDialogContent implements Function2 {

    public final int variant;
    /**
     * The click callback for whichever button the variant builds. Variant 2 wraps it in an
     * ActionDispatcher first.
     */
    public final Function0 onClick;

    public CommentDialogContent(int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
    }

    /**
     * The int i parameter is ignored; only onClick and variant are stored.
     */
    public CommentDialogContent(Function0 onClick, int i, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2 the call may be skipped. Any other value, for
                // example 0 or 1, forces the body to run.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Function0 function0 = this.onClick;
                    boolean clickChanged = composerImpl.changed(function0);
                    // Reuse the remembered click wrapper unless the callback changed
                    Object remembered = composerImpl.rememberedValue();
                    // A new ActionDispatcher is built only when onClick differs from the last
                    // composition or nothing has been stored yet. With the same callback, the same
                    // wrapper object is reused on every recomposition.
                    if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionDispatcher(27, function0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    CarouselBuilder.textButton((Function0) remembered, null, false, null, null, null, DialogContents.buttonContent, composerImpl, 805306368, 510);
                } else {
                    // Skipping keeps the button that was already emitted and does not evaluate it
                    // again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    DialogActions.closeButton(this.onClick, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Function2 carouselAccessibility = DialogActions.closeIcon;
                    CarouselBuilder.iconButton(this.onClick, null, false, null, null, carouselAccessibility, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                // There is no skip check here. The passed Integer is unused, and the flags always
                // come from updateChangedFlags(1).
                int updatedFlags = ComposerUtils.updateChangedFlags(1);
                DialogActions.closeButton(this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Same body as variant 3.
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    DialogActions.closeButton(this.onClick, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by 0, 1 and any value outside 2 to 6.
            default: {
                Composer composer = (Composer) obj;
                int updatedFlags = ComposerUtils.updateChangedFlags(1);
                DialogActions.backButton(this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
