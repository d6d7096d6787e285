/*
 * Lets a Kotlin method with default arguments be called as a one-argument function through
 * reflection. The first call finds the owner's static name$default bridge and caches it. Each
 * invoke then fills the bridge arguments with the bound receiver, the given value, placeholders
 * and a mask that defaults the rest. If the method throws, the cause is unwrapped from the
 * reflection wrapper and rethrown.
 */
package net.sydalor.android.lambdas2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * An adapted bound reference of one argument (receiver::name used as (value) -> Unit) to a Kotlin
 * method whose other parameters keep their defaults: the call goes through the method's
 * name$default bridge, with a mask that leaves every parameter after the first to its default.
 */
public final class ActionCallback extends AdaptedFunctionReference implements Function1 {
    /**
     * Owner and name serve only to find the bridge; the receiver passed in invoke is the one held
     * by the reference base class.
     */
    private final Class<?> ownerClass;
    private final String methodName;
    /**
     * Found on first use and then reused; the first declared method with the matching name is
     * taken.
     */
    private Method bridge;

    public ActionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.methodName = name;
    }

    private Method findBridge() {
        if (bridge == null) {
            for (Method m : ownerClass.getDeclaredMethods()) {
                if (m.getName().equals(methodName + "$default")) {
                    m.setAccessible(true);
                    bridge = m;
                    break;
                }
            }
            if (bridge == null) {
                throw new IllegalStateException("No method " + methodName + "$default in " + ownerClass.getName());
            }
        }
        return bridge;
    }

    @Override
    public Object invoke(Object value) {
        Method m = findBridge();
        Class<?>[] types = m.getParameterTypes();
        // receiver, the method's own parameters, the default mask and a marker.
        int own = types.length - 3;
        Object[] args = new Object[types.length];
        args[0] = receiver;
        args[1] = value;
        for (int i = 2; i <= own; i++) {
            args[i] = zeroOf(types[i]);
        }
        // Bits 1 to own-1 are set and bit 0 is clear, so only the first parameter takes value.
        // Example: own = 3 gives (8 - 1) & ~1 = 6, binary 110, which defaults the second and third
        // parameters; own = 1 gives 0.
        args[own + 1] = ((1 << own) - 1) & ~1;
        args[own + 2] = null;
        try {
            m.invoke(null, args);
            return Unit.INSTANCE;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Method.invoke cannot unbox null into a primitive slot, so those slots get zeros; the mask
     * makes the bridge ignore them.
     */
    private static Object zeroOf(Class<?> c) {
        if (c == Boolean.TYPE) return Boolean.FALSE;
        if (c == Integer.TYPE) return 0;
        if (c == Long.TYPE) return 0L;
        if (c == Float.TYPE) return 0F;
        if (c == Double.TYPE) return 0D;
        if (c == Byte.TYPE) return (byte) 0;
        if (c == Short.TYPE) return (short) 0;
        if (c == Character.TYPE) return (char) 0;
        return null;
    }
}
