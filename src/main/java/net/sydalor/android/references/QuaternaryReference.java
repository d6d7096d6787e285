package net.sydalor.android.references;

import kotlin.jvm.functions.Function4;

/** A bound reference to a method of 4 parameter(s); see {@link BoundMethodReference}. */
public final class QuaternaryReference extends BoundMethodReference implements Function4 {
    public QuaternaryReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags, index);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return callMethod(p1, p2, p3, p4);
    }
}
