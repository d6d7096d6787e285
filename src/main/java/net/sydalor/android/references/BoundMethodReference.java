/*
 * On its first call, finds the target method by name and JVM descriptor in the owner class and
 * then its superclasses, and caches it. It then invokes it reflectively on the bound receiver. The
 * per-arity subclasses only forward their invoke arguments to callMethod.
 */
package net.sydalor.android.references;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound method reference (receiver::name) as the app's screens create it: arity, receiver, the
 * class that declares the method, its name and JVM signature. The obfuscated build merged the
 * references of one arity into single classes told apart by the last constructor argument; here
 * the call goes to the method the reference names, on its receiver.
 */
public abstract class BoundMethodReference extends FunctionReferenceImpl {
    public final Class<?> ownerClass;
    public final int index;
    private Method method;

    public BoundMethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.index = index;
    }

    private Method findMethod() {
        if (method != null) {
            return method;
        }
        String signature = getSignature();
        // Keeps only the part from the parameter list on, so "load(I)V" gives "(I)V", which
        // descriptorOf output is compared with.
        String descriptor = signature.substring(signature.indexOf('('));
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(getName()) && descriptorOf(m).equals(descriptor)) {
                    // Makes private and otherwise inaccessible methods callable; the result is
                    // cached, so later calls skip the search.
                    m.setAccessible(true);
                    method = m;
                    return m;
                }
            }
        }
        // Reached when no class in the superclass chain declares a match; interfaces are not
        // searched.
        throw new IllegalStateException("No method " + getName() + descriptor + " in " + ownerClass.getName());
    }

    protected final Object callMethod(Object... args) {
        try {
            Object result = findMethod().invoke(getBoundReceiver(), args);
            // A void method answers Unit, as a Kotlin function type expects, instead of the null
            // that reflection returns.
            return findMethod().getReturnType() == Void.TYPE ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            // Unwraps the method's own exception so callers see it unchanged; only a checked cause
            // gets wrapped in a RuntimeException.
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

    private static String descriptorOf(Method m) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) {
            sb.append(typeDescriptor(p));
        }
        return sb.append(')').append(typeDescriptor(m.getReturnType())).toString();
    }

    private static String typeDescriptor(Class<?> c) {
        if (c.isArray()) {
            // Array class names are already in descriptor form apart from the dots, e.g.
            // "[Ljava.lang.String;" becomes "[Ljava/lang/String;".
            return c.getName().replace('.', '/');
        }
        if (c == Void.TYPE) return "V";
        if (c == Boolean.TYPE) return "Z";
        if (c == Byte.TYPE) return "B";
        if (c == Character.TYPE) return "C";
        if (c == Short.TYPE) return "S";
        if (c == Integer.TYPE) return "I";
        if (c == Long.TYPE) return "J";
        if (c == Float.TYPE) return "F";
        if (c == Double.TYPE) return "D";
        // Any other reference type, e.g. String gives "Ljava/lang/String;".
        return "L" + c.getName().replace('.', '/') + ";";
    }
}
