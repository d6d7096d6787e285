/*
 * Keeps stateA in step with a reported value and passes the sum of stateA and stateB to onChange.
 * Variant 0 takes the height from an IntSize and variant 1 takes an Integer; both write and report
 * only when the value differs from stateA. Any other variant writes and reports on every call.
 */
package net.sydalor.android.carousel;

import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;

public final class IntSyncCallback implements Function1 {
    public final int variant;
    public final Function1 onChange;
    public final MutableIntState stateA;
    public final MutableIntState stateB;

    public IntSyncCallback(Function1 function1, MutableIntState mutableIntState, MutableIntState mutableIntState2, int i) {
        this.variant = i;
        this.onChange = function1;
        this.stateA = mutableIntState;
        this.stateB = mutableIntState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                IntSize packedIntPair = (IntSize) obj;
                MutableIntState mutableIntState = this.stateA;
                int intValue = mutableIntState.getIntValue();
                // The low 32 bits of an IntSize's packed value are its height, so a 1080x300 size
                // yields 300. If stateA already holds 300, nothing happens; otherwise, with stateB
                // at 50, onChange receives 350.
                int i = (int) (packedIntPair.getPackedValue() & 4294967295L);
                if (intValue != i) {
                    mutableIntState.setIntValue(i);
                    // The sum is read after setIntValue, so it includes the new value.
                    Integer numValueOf = Integer.valueOf(mutableIntState.getIntValue() + this.stateB.getIntValue());
                    this.onChange.invoke(numValueOf);
                }
                return Unit.INSTANCE;
            case 1:
                int iIntValue = ((Integer) obj).intValue();
                MutableIntState mutableIntState2 = this.stateA;
                if (mutableIntState2.getIntValue() != iIntValue) {
                    mutableIntState2.setIntValue(iIntValue);
                    Integer numValueOf2 = Integer.valueOf(this.stateB.getIntValue() + mutableIntState2.getIntValue());
                    this.onChange.invoke(numValueOf2);
                }
                return Unit.INSTANCE;
            default:
                int newValue = (int) (((IntSize) obj).getPackedValue() & 4294967295L);
                // There is no equality check in this branch, so onChange fires even when the
                // height is unchanged.
                this.stateA.setIntValue(newValue);
                Integer numValueOf3 = Integer.valueOf(this.stateA.getIntValue() + this.stateB.getIntValue());
                this.onChange.invoke(numValueOf3);
                return Unit.INSTANCE;
        }
    }
}
