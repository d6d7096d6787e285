/*
 * One Function1 adapter onto a MutableState whose role depends on kind. Kinds 0 to 3 pass a boxed
 * value to the callback stored in the state. Kinds 4, 5, 7, 9 and the rest write into the state
 * itself.
 */
package net.sydalor.android.signin2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

/**
 * Function1 adapter onto a MutableState; kind chooses whether the value is forwarded to the
 * callback held in the state or written into the state itself.
 */
public final class StateSetterCallback implements Function1 {
    public final int kind;
    /**
     * For kinds 0 to 3 it must hold a Function1; for the others it is the value slot that is
     * written.
     */
    public final MutableState target;

    public StateSetterCallback(MutableState booleanState, int i) {
        this.kind = i;
        this.target = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean flag = (Boolean) obj;
                // getClass makes a null argument throw before the stored callback is read.
                flag.getClass();
                ((Function1) this.target.getValue()).invoke(flag);
                return Unit.INSTANCE;
            case 1:
                Boolean flag2 = (Boolean) obj;
                flag2.getClass();
                ((Function1) this.target.getValue()).invoke(flag2);
                return Unit.INSTANCE;
            case 2:
                Float value = (Float) obj;
                value.getClass();
                ((Function1) this.target.getValue()).invoke(value);
                return Unit.INSTANCE;
            case 3:
                Float value2 = (Float) obj;
                value2.getClass();
                // The only kind that returns the callback's result, converted to float, so that
                // callback must return a Number.
                return ((Number) ((Function1) this.target.getValue()).invoke(value2)).floatValue();
            case 4:
                this.target.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 5:
                String text = (String) obj;
                // A null string throws, naming the parameter "it".
                Intrinsics.checkNotNullParameter(text, "it");
                this.target.setValue(text);
                return Unit.INSTANCE;
            case 7:
                List list = (List) obj;
                MutableState booleanState = this.target;
                // The only kind that accepts a null target; the list itself may be null.
                if (booleanState != null) {
                    booleanState.setValue(list);
                }
                return Unit.INSTANCE;
            case 9:
                // Only true is written, so false never resets the state through this callback.
                if (((Boolean) obj).booleanValue()) {
                    this.target.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 10:
                this.target.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 11:
                this.target.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            // Kinds 6, 8 and 12 or above come here and, like 4, 10 and 11, store a
            // LayoutCoordinates.
            default:
                this.target.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
        }
    }
}
