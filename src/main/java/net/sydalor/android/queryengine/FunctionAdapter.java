/*
 * Adapts a one-argument function into another one-argument function, with an integer mode choosing
 * the adaptation: negating a boolean result, turning the result into a string, running it for its
 * side effect and returning Unit, or rewriting the low half of an IntSize.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.IntSize;
import net.sydalor.android.ft0.x;
import net.sydalor.android.gp0.e;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter extends Lambda implements Function1 {
    public final Function1 function;
    public final int mode;

    public FunctionAdapter(int id, Function1 function1) {
        super(1);
        this.mode = id;
        this.function = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // Each mode casts its argument or the function's result to a fixed type, so a mismatched
        // mode and function throws ClassCastException.
        switch (this.mode) {
            case 0:
                return !((Boolean) this.function.invoke(obj)).booleanValue();

            case 1:
                // A null argument fails here with an exception naming "it" before the function
                // runs.
                Intrinsics.checkNotNullExpressionValue(
                        (x) obj,
                        "it"
                );

                return this.function.invoke(obj).toString();

            case 2:
                Intrinsics.checkNotNullParameter(
                        (e) obj,
                        "$this$install"
                );

                this.function.invoke(obj);

                return Unit.INSTANCE;

            case 3:
                // The low 32 bits of IntSize.a go to the function, and its int result replaces them,
                // while the high 32 bits are kept. For example, a=0x00000002_00000005 with f(5)=9
                // gives 0x00000002_00000009.
                return new IntSize((((Number) this.function.invoke(Integer.valueOf((int) (((IntSize) obj).a & 4294967295L)))).intValue() & 4294967295L) | (((long) ((int) (((IntSize) obj).a >> 32))) << 32));

            // Any mode above 3 takes the same IntSize path as mode 3.
            default:
                return new IntSize((((Number) this.function.invoke(Integer.valueOf((int) (((IntSize) obj).a & 4294967295L)))).intValue() & 4294967295L) | (((long) ((int) (((IntSize) obj).a >> 32))) << 32));
        }
    }
}
