package net.sydalor.android.selection;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A card page's notEnoughRoomToShowByline: sets the screen's byline-hidden flag, which drops the
 * "without byline" variants.
 */
public final class SelectionAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public SelectionAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
