/*
 * Invokes a resolved reflective method with no arguments and writes its result into the shared
 * request message. Mode 0 keeps the Long from the first successful call in a static field shared
 * by all instances. Any other mode calls the method every time and copies three returned values
 * into the request. Every write to the request holds the request's monitor.
 */
package net.sydalor.android.ads4;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends ReflectiveTask {
    public static final Object cacheLock = new Object();
    /**
     * Volatile so the double-checked lock below sees a fully published value without taking the
     * lock.
     */
    public static volatile Long cachedValue = null;

    public final int mode;

    public ReflectiveInvoker(String methodName, String signatureHash, RequestBuilder adRequest, AdWrapper adWrapper, TaskCallback callback, int i) {
        super(methodName, signatureHash, adRequest, adWrapper, callback);
        this.mode = i;
    }

    @Override
    public final void invokeAndStore(Method method, RequestBuilder adRequest) {
        try {
            switch (this.mode) {
                case 0:
                    if (cachedValue == null) {
                        synchronized (cacheLock) {
                            if (cachedValue == null) {
                                Long l = (Long) method.invoke("", null);
                                if (l == null) {
                                    // throw null raises NullPointerException and nothing is
                                    // cached, so a later call tries again.
                                    throw null;
                                }
                                cachedValue = l;
                            }
                        }
                    }
                    synchronized (adRequest) {
                        if (cachedValue != null) {
                            long longValue = cachedValue;
                            adRequest.ensureMutable();
                            ((RequestMessage) adRequest.message).setStaticValue(longValue);
                        }
                    }
                    return;
                default:
                    synchronized (adRequest) {
                        // The fields are set to fixed values before the call, so if invoke throws,
                        // the request keeps these values.
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setPrimaryLabel("E");
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setNumericValue(0L);
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setSecondaryLabel("D");
                    }
                    // The result must be a non-null array of at least three elements (a String, a
                    // Long and a String); otherwise a NullPointerException, ClassCastException or
                    // ArrayIndexOutOfBoundsException escapes.
                    Object[] invoke = (Object[]) method.invoke("", null);
                    invoke.getClass();
                    synchronized (adRequest) {
                        String str = (String) invoke[0];
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setPrimaryLabel(str);
                        long longValue2 = (Long) invoke[1];
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setNumericValue(longValue2);
                        String str2 = (String) invoke[2];
                        adRequest.ensureMutable();
                        ((RequestMessage) adRequest.message).setSecondaryLabel(str2);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // checked or not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
