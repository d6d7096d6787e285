package net.sydalor.android.notificationsui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.intents.NavigateBack;
import net.sydalor.android.intents.SetNotificationsEnabled;

/**
 * The notification settings' two fixed actions, each sending one intent to the settings' handler:
 * kind 0 is the header's back arrow (moved here out of tabaction/TabSelectAction, its case 1),
 * kind 1 the on/off switch, which gets the new state (moved out of video/CallbackAdapter, its
 * case 11).
 */
public final class NotificationSettingsActions implements Function0, Function1 {
    public final int kind;
    public final Function1 callback;

    public NotificationSettingsActions(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke(new SetNotificationsEnabled(
                (Boolean) obj));
        return Unit.INSTANCE;
    }
}
