/*
 * Holds the state, modifier, intent callback and change flags of one NotificationSettings call.
 * When invoked, it recomposes NotificationSettings with them through the composer it is given.
 */
package net.sydalor.android.notificationsui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.alerts.AlertsUiState;
import net.sydalor.android.state3.ComposerUtils;

/**
 * Recomposes NotificationSettings with the arguments it was last called with (moved here out of
 * lambdas/SwitchLambda2, its case 12).
 */
public final class NotificationSettingsRestart implements Function2 {
    public final AlertsUiState uiState;
    public final Modifier modifier;
    public final Function1 onIntent;
    public final int changed;

    public NotificationSettingsRestart(AlertsUiState uiState, Modifier modifier, Function1 onIntent, int changed) {
        this.uiState = uiState;
        this.modifier = modifier;
        this.onIntent = onIntent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flags passed as the second argument are ignored; only the stored ones are used.
        Composer c = (Composer) p1;
        // The stored flags go through updateChangedFlags with bit 0 set, which forces the body to
        // run instead of skipping.
        NotificationSettingsKt.NotificationSettings(this.uiState, this.modifier, this.onIntent, c, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
