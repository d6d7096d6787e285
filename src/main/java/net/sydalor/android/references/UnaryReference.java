package net.sydalor.android.references;

import kotlin.jvm.functions.Function1;

/** A bound reference to a method of 1 parameter(s); see {@link BoundMethodReference}. */
public final class UnaryReference extends BoundMethodReference implements Function1 {
    public UnaryReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags, index);
    }

    @Override
    public Object invoke(Object p1) {
        return callMethod(p1);
    }
}
