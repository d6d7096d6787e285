/*
 * Predicate like NumberComparison but extracting the timestamp along a key path, with modes 0
 * equal, 1 greater or equal, 2 greater, 3 less or equal, 4 less, any other not equal. In the
 * ordering modes a missing timestamp is treated as zero, while equal and not-equal both answer
 * false for it.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NumberListComparison extends Lambda implements Function1 {
    public final Number operand;
    public final List keys;
    public final PathValueResolver accessor;
    public final int mode;

    public NumberListComparison(PathValueResolver dataExtractor, List propertyPath, Number operand, int id) {
        super(1);
        this.mode = id;
        this.accessor = dataExtractor;
        this.keys = propertyPath;
        this.operand = operand;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                // Values are compared as longs, so fractions are truncated first.
                return num != null && num.longValue() == this.operand.longValue();
            }
            case 1: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                // Missing counts as zero: 0 >= operand, so operand 0 or -5 gives true and operand
                // 3 gives false.
                if (num == null) {
                    return this.operand.longValue() <= 0;
                }
                return num.longValue() >= this.operand.longValue();
            }
            case 2: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                if (num == null) {
                    // Strict form of the zero rule: 0 > operand, so operand 0 gives false here.
                    return this.operand.longValue() < 0;
                }
                return num.longValue() > this.operand.longValue();
            }
            case 3: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                if (num == null) {
                    return this.operand.longValue() >= 0;
                }
                return num.longValue() <= this.operand.longValue();
            }
            case 4: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                if (num == null) {
                    return this.operand.longValue() > 0;
                }
                return num.longValue() < this.operand.longValue();
            }
            default: {
                Number num = PathValueResolver.extractTimestampAtPath(this.accessor, this.keys, obj);
                // Unlike the ordering modes, not-equal gives false for a missing value even when
                // the operand is non-zero.
                return num != null && num.longValue() != this.operand.longValue();
            }
        }
    }
}
