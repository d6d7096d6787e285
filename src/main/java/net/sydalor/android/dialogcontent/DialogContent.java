/*
 * Composable content lambda for the notification settings sheet. Each composition reads the
 * consent state's current Result and passes it, with the view model and the dismiss callback, to
 * ConsentStateContent, which draws it; when Compose reports that nothing changed, the group is
 * skipped instead.
 */
package net.sydalor.android.dialogcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.compose6.AdaptiveDialogKt;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.result.Result;

/**
 * Content of the notification settings side sheet: the current settings state, whose close intent
 * dismisses the sheet.
 */
public final class DialogContent implements Function2 {
    public final NotificationSettingsViewModel viewModel;
    public final Function0 onDismiss;
    public final State consentState;

    public DialogContent(NotificationSettingsViewModel viewModel, Function0 onDismiss, State consentState) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.consentState = consentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed equal to 2 mean the caller passed nothing new, so
        // shouldExecute lets the composer skip unless bit 0 forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AdaptiveDialogKt.ConsentStateContent((Result) this.consentState.getValue(), this.viewModel, this.onDismiss,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
