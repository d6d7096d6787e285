/*
 * Three-argument callback that ignores its arguments and returns Unit; the two shared instances
 * differ only in their variant number, which changes nothing in invoke.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpConsumer extends Lambda implements Function3 {

    public static final NoOpConsumer SECOND = new NoOpConsumer(3, 1);
    /**
     * FIRST is EvalContext's default state, so flag callbacks do nothing until another Function3
     * replaces it.
     */
    public static final NoOpConsumer FIRST = new NoOpConsumer(3, 0);
    public final int variant;

    /**
     * arity is passed to Lambda and should be 3 to match invoke.
     */
    public NoOpConsumer(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {

        Unit unit;
        switch (this.variant) {

            case 0:
                unit = Unit.INSTANCE;
                return unit;

            default:
                unit = Unit.INSTANCE;

                return unit;
        }
    }
}
