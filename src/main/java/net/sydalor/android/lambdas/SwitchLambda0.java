/*
 * Packs many no-argument callbacks into one Function0 class that works on a single MutableState.
 * The constructor stores a selector and the state, and invoke() switches on the selector to decide
 * what to do with that state. Depending on the case, it calls a function held in the state, writes
 * a fixed value into it, flips a Boolean, wraps a held function in a callback object, or returns
 * the held value. Each case casts the state's value to the type it expects, so the state given to
 * the constructor must hold that type for the chosen selector.
 */
package net.sydalor.android.lambdas;

import java.util.List;

import kotlin.KotlinNothingValueException;

import net.sydalor.android.checks.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import net.sydalor.android.layout.LayoutNode;
import net.sydalor.android.pickers.StateCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import net.sydalor.android.text.ComputedValue;
import net.sydalor.android.toggles.BooleanCallback;

public final class SwitchLambda0 implements Function0 {
    /**
     * Selector read by invoke(). Numbers without a case of their own, such as 1, 4 or 5, reach the
     * default branch, which writes true.
     */
    public final int kind;
    /**
     * The one state every branch reads or writes; its value type depends on kind.
     */
    public final MutableState state;

    /**
     * The argument order is state first, then selector, the reverse of the field order.
     */
    public SwitchLambda0(MutableState p1, int kind) {
        this.kind = kind;
        this.state = p1;
    }

    /**
     * Most kinds return Unit after a side effect. Kinds 13 and 14 return wrapper objects, 16
     * returns a computed value, and 17 and 20 to 24 return what the state holds.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The function is read from the state at call time, so the callback that runs is
                // whichever one the state holds when invoke() is called.
                Function0<Unit> onClick = (Function0<Unit>) state.getValue();
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function1<Boolean, Unit> onSelect = (Function1<Boolean, Unit>) state.getValue();
                // Calls the held one-argument function with false; its result is dropped and Unit
                // is returned.
                onSelect.invoke(false);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0<Unit> onTap = (Function0<Unit>) state.getValue();
                onTap.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                Function1<Boolean, Unit> onVisibilityChanged = (Function1<Boolean, Unit>) state.getValue();
                onVisibilityChanged.invoke(false);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7, 8, 11 and the default all write true; 9, 12 and 18 write false.
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                Function0<Unit> onDismiss = (Function0<Unit>) state.getValue();
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 12: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 13: {
                Function1<Integer, Unit> onPageSelected = (Function1<Integer, Unit>) state.getValue();
                // Returns a wrapper around the held function instead of calling it, so the caller
                // gets an object back, not Unit.
                return new StateCallback(onPageSelected);
            }
            case 14: {
                Function1<Boolean, Unit> onPip = (Function1<Boolean, Unit>) state.getValue();
                return new BooleanCallback(onPip);
            }
            case 15: {
                MutableState expandedState = state;
                // Toggle: true becomes false and false becomes true. A null value would throw when
                // unboxed.
                expandedState.setValue(!((Boolean) expandedState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 16: {
                Function0<ComputedValue> latestTransform = (Function0<ComputedValue>) state.getValue();
                // Runs the held factory on every invoke, so each call returns a freshly computed
                // value.
                return latestTransform.invoke();
            }
            case 17: {
                return (LayoutNode) state.getValue();
            }
            case 18: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 19: {
                String emptyQuery = "";
                state.setValue(emptyQuery);
                return Unit.INSTANCE;
            }
            case 20: {
                State markers = state;
                // Guards against a null field rather than a null value. A null field yields null
                // instead of throwing.
                return (List) (markers != null ? markers.getValue() : null);
            }
            case 21: {
                // The value is unboxed and boxed again on return, so a null value throws here.
                return ((Boolean) state.getValue()).booleanValue();
            }
            case 22: {
                LayoutNode rootNode = (LayoutNode) state.getValue();
                // A null node counts as a broken precondition. If fail returns, the
                // KotlinNothingValueException still ends the branch by throwing, so null is never
                // returned by kinds 22 to 24.
                if (rootNode == null) {
                    Preconditions.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return rootNode;
            }
            case 23: {
                LayoutNode rootNode = (LayoutNode) state.getValue();
                if (rootNode == null) {
                    Preconditions.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return rootNode;
            }
            case 24: {
                LayoutNode rootNode = (LayoutNode) state.getValue();
                if (rootNode == null) {
                    Preconditions.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return rootNode;
            }
            case 25: {
                // Clears the state to null, so later readers of this state must accept null.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                // Covers every selector without a case, including 1, 4 and 5.
                state.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
