/*
 * Predicate comparing a timestamp extracted from its input against a fixed number, with the mode
 * picking the operator: 0 equal, 1 greater, 2 greater or equal, 3 less, 4 less or equal, any other
 * not equal.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NumberComparison extends Lambda implements Function1 {
    public final Number operand;
    public final PathValueResolver accessor;
    public final int mode;

    public NumberComparison(PathValueResolver dataExtractor, Number operand, int id) {
        super(1);
        this.mode = id;
        this.accessor = dataExtractor;
        this.operand = operand;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Both sides are compared as longs, so fractions are truncated toward zero first:
                // with operand 2, an extracted 2.7 counts as equal.
                Number num = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num != null && num.longValue() == this.operand.longValue();

            case 1:
                Number num2 = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num2 != null && num2.longValue() > this.operand.longValue();

            case 2:
                Number num3 = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num3 != null && num3.longValue() >= this.operand.longValue();

            case 3:
                Number num4 = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num4 != null && num4.longValue() < this.operand.longValue();

            case 4:
                Number num5 = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num5 != null && num5.longValue() <= this.operand.longValue();

            // A missing timestamp gives false in every mode, including this not-equal one.
            default:
                Number num6 = PathValueResolver.extractTimestamp(this.accessor, obj);
                return num6 != null && num6.longValue() != this.operand.longValue();
        }
    }
}
