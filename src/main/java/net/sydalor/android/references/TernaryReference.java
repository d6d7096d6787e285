package net.sydalor.android.references;

import kotlin.jvm.functions.Function3;

/** A bound reference to a method of 3 parameter(s); see {@link BoundMethodReference}. */
public final class TernaryReference extends BoundMethodReference implements Function3 {
    public TernaryReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags, index);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return callMethod(p1, p2, p3);
    }
}
