/*
 * Holds one ConsentStateContent call's arguments so the Compose runtime can replay that call when
 * its scope is invalidated; ConsentStateContent registers a fresh instance through updateScope
 * each time it ends.
 */
package net.sydalor.android.compose6;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.result.Result;
import net.sydalor.android.state3.ComposerUtils;

/**
 * Restart lambda for AdaptiveDialogKt.ConsentStateContent: reruns it with the same arguments and
 * the changed mask forced to recompose.
 */
public final class ConsentStateContentRestart implements Function2 {
    public final Result state;
    public final NotificationSettingsViewModel viewModel;
    public final Function0 onRetry;
    /**
     * Caller's change flags, three bits per argument above bit 0: mask 0x6 for state, 0x30 for
     * viewModel, 0x180 for onRetry.
     */
    public final int changed;

    public ConsentStateContentRestart(Result state, NotificationSettingsViewModel viewModel, Function0 onRetry, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 reaches shouldExecute as dirty & 1.
        AdaptiveDialogKt.ConsentStateContent(this.state, this.viewModel, this.onRetry, (Composer) composer,
                ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
