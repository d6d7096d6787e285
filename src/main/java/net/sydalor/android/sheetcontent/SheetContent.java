package net.sydalor.android.sheetcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.compose6.AdaptiveDialogKt;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.result.Result;

/**
 * Content of the notification settings bottom sheet: the current settings state. It holds no
 * dismiss action; the sheet itself closes on a swipe or a tap outside, so the close intent does
 * nothing here.
 */
public final class SheetContent implements Function2 {
    public static final Function0 NO_CLOSE = () -> Unit.INSTANCE;

    public final NotificationSettingsViewModel viewModel;
    public final State consentState;

    public SheetContent(NotificationSettingsViewModel viewModel, State consentState) {
        this.viewModel = viewModel;
        this.consentState = consentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AdaptiveDialogKt.ConsentStateContent((Result) this.consentState.getValue(), this.viewModel, NO_CLOSE, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
