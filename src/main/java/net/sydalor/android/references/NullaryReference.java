package net.sydalor.android.references;

import kotlin.jvm.functions.Function0;

/** A bound reference to a method of 0 parameter(s); see {@link BoundMethodReference}. */
public final class NullaryReference extends BoundMethodReference implements Function0 {
    public NullaryReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags, index);
    }

    @Override
    public Object invoke() {
        return callMethod();
    }
}
