/*
 * Each call writes an int into a MutableIntState. Depending on the branch, the int comes either
 * from an IntSize or from a boxed Integer.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateAction implements Function1 {
    public final int branch;
    public final androidx.compose.runtime.MutableIntState state;

    public IntStateAction(androidx.compose.runtime.MutableIntState intState, int i) {
        this.branch = i;
        this.state = intState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Branches 0, 1 and 2 behave the same. Any other value expects an Integer argument and
        // throws ClassCastException if it is given an IntSize.
        switch (this.branch) {
            case 0: {
                // Lower 32 bits of the packed value.
                int value = (int) (((androidx.compose.ui.unit.IntSize) obj).a & 0xffffffffL);
                // For example, a packed value of 0x00000064000000C8L masks to 0xC8, so 200 is
                // stored.
                this.state.setIntValue(value);
                break;
            }
            case 1: {
                int value = (int) (((androidx.compose.ui.unit.IntSize) obj).a & 0xffffffffL);
                this.state.setIntValue(value);
                break;
            }
            case 2: {
                int value = (int) (((androidx.compose.ui.unit.IntSize) obj).a & 0xffffffffL);
                this.state.setIntValue(value);
                break;
            }
            default:
                this.state.setIntValue(((Integer) obj).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
