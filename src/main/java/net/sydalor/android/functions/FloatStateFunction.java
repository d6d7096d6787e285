/*
 * Reads the current value of a ValueHolder as a float each time it is invoked and returns it boxed
 * as a Float.
 */
package net.sydalor.android.functions;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.state.ValueHolder;

public final class FloatStateFunction implements Function0 {
    public final int kind;
    public final ValueHolder source;

    public FloatStateFunction(final ValueHolder source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        float floatValue;
        switch (this.kind) {
            // Both branches read the holder the same way, so kind does not change the result. The
            // value must be a Number or the cast throws.
            case 0:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            default:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
        }
        return floatValue;
    }
}
