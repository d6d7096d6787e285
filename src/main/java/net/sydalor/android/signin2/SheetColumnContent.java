package net.sydalor.android.signin2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The modal sheet's column content in ConsentDialog: the column scope is not used; the dialog's
 * content is drawn inside the sheet.
 */
public final class SheetColumnContent implements Function3 {
    public final ComposableLambdaImpl content;

    public SheetColumnContent(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The scope slot is unused, so only the force bit and the skip pattern 16 of mask 17
        // decide.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
