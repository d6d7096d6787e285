package net.sydalor.android.signin2;

import kotlin.Unit;
import net.sydalor.android.density.DensityOptions;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.input.InputEvent;
import androidx.compose.runtime.MutableState;

/**
 * Kinds 6 and 8 of StateSetterCallback, moved here as they stood: 6 stores the primary or
 * alternate value of density options, 8 forwards an input event to the callback held in the state.
 * No caller builds these kinds; this class waits on density.DensityOptions and input.InputEvent.
 */
public final class StateSetterOptionCallback implements Function1 {
    public final int kind;
    public final MutableState target;

    public StateSetterOptionCallback(MutableState booleanState, int i) {
        this.kind = i;
        this.target = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                DensityOptions options = (DensityOptions) obj;
                Object obj2 = options.primary;
                // useAlternate selects alternate over primary; the chosen value is stored even if
                // null.
                if (options.useAlternate) {
                    obj2 = options.alternate;
                }
                this.target.setValue(obj2);
                return Unit.INSTANCE;
            default:
                InputEvent event = (InputEvent) obj;
                ((Function1) this.target.getValue()).invoke(event);
                return Unit.INSTANCE;
        }
    }
}
