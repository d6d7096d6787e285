/*
 * Predicate comparing its input, read as a double through the resolver, with a fixed threshold:
 * mode 0 greater, 1 greater or equal, 2 less, any other less or equal.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NumberThresholdTest extends Lambda implements Function1 {
    public final PathValueResolver accessor;
    /**
     * Compared as a double, so no truncation happens, unlike the long-based comparison classes.
     */
    public final double threshold;
    public final int mode;

    public NumberThresholdTest(PathValueResolver dataExtractor, double threshold, int id) {
        super(1);
        this.mode = id;
        this.accessor = dataExtractor;
        this.threshold = threshold;
    }

    @Override
    public Object invoke(Object obj) {

        switch (this.mode) {
            case 0:
                // A null conversion gives false, and so does NaN, since every ordered comparison
                // with NaN is false in Java.
                Number d = PathValueResolver.asDouble(this.accessor, obj);
                return d != null && d.doubleValue() > this.threshold;

            case 1:
                Number d2 = PathValueResolver.asDouble(this.accessor, obj);
                return d2 != null && d2.doubleValue() >= this.threshold;

            case 2:
                Number d3 = PathValueResolver.asDouble(this.accessor, obj);
                return d3 != null && d3.doubleValue() < this.threshold;

            default:
                Number d4 = PathValueResolver.asDouble(this.accessor, obj);
                return d4 != null && d4.doubleValue() <= this.threshold;
        }
    }
}
