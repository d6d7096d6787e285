package net.sydalor.android.signin2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * The sign-in sheet's kinds of lambdas/SwitchLambda0 (1, 4 and 5), where the obfuscated build had
 * merged them with many others; the kind numbers are the original ones. Each reads the callback
 * from the state at invoke time, so it always calls the latest value stored.
 */
public final class SheetStateActions implements Function0 {
    public final int kind;
    public final MutableState state;

    public SheetStateActions(MutableState p1, int kind) {
        this.kind = kind;
        this.state = p1;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                Function0<Unit> onClick = (Function0<Unit>) state.getValue();
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Function1<Boolean, Unit> onVisibilityChanged = (Function1<Boolean, Unit>) state.getValue();
                onVisibilityChanged.invoke(false);
                return Unit.INSTANCE;
            }
            case 5:
            default: {
                Function1<Boolean, Unit> onVisibilityChanged = (Function1<Boolean, Unit>) state.getValue();
                onVisibilityChanged.invoke(false);
                return Unit.INSTANCE;
            }
        }
    }
}
