/*
 * Returns true unless the current app state string equals background, reading the state fresh on
 * each invoke.
 */
package net.sydalor.android.startup2;

import net.sydalor.android.appstate.AppStateProvider;
import net.sydalor.android.diagnostics.LogFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotBackgroundPredicate extends Lambda implements Function0 {
    public final LogFormatter state;

    public NotBackgroundPredicate(LogFormatter logFormatter) {
        super(0);
        this.state = logFormatter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored LogFormatter must also be an AppStateProvider, or this cast throws
        // ClassCastException. A null state would throw NullPointerException.
        String appState = ((AppStateProvider) this.state).getAppState();
        return Boolean.valueOf(!appState.equals("background"));
    }
}
