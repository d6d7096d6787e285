/*
 * Wraps a composable lambda, running it or skipping its group depending on the caller's change
 * flags.
 */
package net.sydalor.android.wrappers;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the wrapped content inside a provider (limitHeight's density), passing the skip flags on. */
public final class ContentWrapper implements Function2 {
    public final Function2 content;
    public final int kind;

    /**
     * The marker is not stored.
     */
    public ContentWrapper(Function2 content, int kind, byte marker) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Example: changed 2 gives (2 & 3) == 2, so the composer may skip; changed 3 gives 3,
        // which forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The content always gets 0 as its change flags.
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
