/*
 * Supplies the body of a pull-to-refresh box: unless composition skips it, the body renders
 * ToggleDivider from the stored state, flag and three callbacks.
 */
package net.sydalor.android.news;

import net.sydalor.android.checks.Preconditions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import net.sydalor.android.sections.SectionsToggleState;
import net.sydalor.android.sections.SectionsUiState;

public final class RefreshBoxContent implements Function3 {
    public final SectionsUiState state;
    public final boolean enabled;
    public final Function1 onRefresh;
    public final Function1 onPull;
    public final Function1 onRelease;

    public RefreshBoxContent(SectionsUiState state, boolean enabled, Function1 onRefresh, Function1 onPull,
            Function1 onRelease) {
        this.state = state;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onPull = onPull;
        this.onRelease = onRelease;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        BoxScope boxScope = (BoxScope) first;
        Composer composer = (Composer) second;
        int changed = (Integer) third;
        Preconditions.checkParameter(boxScope, "$this$PullToRefreshBox");
        // The body is skipped only when bit 16 is set and bit 1 is clear; for example, changed 16
        // skips and 17 runs.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, skipBit)) {
            // state is declared as SectionsUiState but must be a SectionsToggleState, or the cast
            // throws ClassCastException each time the body runs.
            SectionsUiKt.ToggleDivider((SectionsToggleState) this.state, this.enabled, this.onRefresh, this.onPull,
                    this.onRelease, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
