package net.sydalor.android.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.compose6.AdaptiveDialogKt;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.state3.ComposerUtils;

/**
 * Restart lambda for AdaptiveDialogKt.AdaptiveDialog. Kind 0 is recorded when the dialog ended
 * early because it was hidden, kind 1 after a full pass; both rerun the dialog with the same
 * arguments and the changed mask forced to recompose.
 */
public final class AdaptiveDialogRestart implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final NotificationSettingsViewModel viewModel;
    public final int changed;
    public final int kind;

    public AdaptiveDialogRestart(boolean visible, Function0 onDismiss, NotificationSettingsViewModel viewModel, int changed,
            int kind) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        AdaptiveDialogKt.AdaptiveDialog(this.visible, this.onDismiss, this.viewModel, (Composer) composer,
                ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
