package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The branch sets the order of the state write and the action. Branches 0, 2 and 3 clear the flag
 * first, while branch 1 runs the action before setting the flag true.
 */
public final class StateToggleAction implements Function0 {
    public final int branch;
    public final net.sydalor.android.t3.u0 state;
    public final Function0 action;

    public StateToggleAction(net.sydalor.android.t3.u0 mutableState, Function0 function0, int i) {
        this.branch = i;
        this.state = mutableState;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                net.sydalor.android.t3.u0 mutableState = this.state;
                Boolean z = Boolean.TRUE;
                mutableState.setValue(z);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 4:
                // Branch 4 treats the state as text and empties it. This holder must contain a
                // String, not a Boolean.
                this.state.setValue("");
                this.action.invoke();
                break;
            default:
                // The default branch runs the action only while the flag is false. This cast needs
                // the state to hold a Boolean.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public StateToggleAction(Function0 function0, net.sydalor.android.t3.u0 mutableState, int i) {
        this.branch = i;
        this.action = function0;
        this.state = mutableState;
    }
}
