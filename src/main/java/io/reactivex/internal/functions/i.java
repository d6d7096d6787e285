package io.reactivex.internal.functions;

import net.sydalor.android.actions.KindAction;
import net.sydalor.android.dispatch.KindDispatcher;
import net.sydalor.android.handlers.KindHandler;
import net.sydalor.android.mappers.KindMapper;

/** Shared function instances and utility methods to validate certain values against a criteria. */
public abstract class i {

    public static final KindAction a = new KindAction(3);

    public static final c b = new c(0);

    public static final KindMapper c = new KindMapper(2);

    public static final com.lansano.otpublishers.headless.Internal.Helper.f d = new com.lansano.otpublishers.headless.Internal.Helper.f(3);

    public static final KindHandler e = new KindHandler(3);

    public static final KindMapper f = new KindMapper(3);

    public static final KindDispatcher g = new KindDispatcher(3);

    /** Wraps the given function into an {@code a} of kind 0. */
    public static a c(io.reactivex.functions.c function) {
        // Fails here with "f is null", rather than later when the wrapper runs.
        b(function, "f is null");
        return new a(function, 0);
    }

    /**
     * Its call() always returns null.
     */
    public static final h h = new h(0);

    public static final com.lansano.otpublishers.headless.UI.TVUI.adapter.c i = new com.lansano.otpublishers.headless.UI.TVUI.adapter.c(9);

    public static final com.lansano.otpublishers.headless.Internal.Helper.f j = new com.lansano.otpublishers.headless.Internal.Helper.f(4);

    /**
     * Verifies that size is greater than zero.
     * @param size the number to verify
     * @param name the parameter name of this number to be displayed in the potential exception message
     * @throws IllegalArgumentException if size is zero or less
     */
    public static void d(int size, String name) {
        // Zero is rejected along with negatives, so 0 and -1 both throw.
        if (size <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + size);
        }
    }

    /**
     * Identity is checked first, so two nulls are equal; otherwise o1's equals decides, and a null
     * o1 matches only a null o2.
     */
    public static boolean a(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

  /**
   * Verifies that the given object reference is non-null; otherwise throws
   * a NullPointerException with the supplied message.
   * @param obj the object reference, may be {@code null}
   * @param message the message for the {@link NullPointerException} thrown if {@code obj} is {@code null}
   * @throws NullPointerException if {@code obj} is {@code null}
   */
    public static void b(Object obj, String message) {
        // The message is used as given and is not checked.
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Verifies that n is greater than zero.
     * @param n the number to verify
     * @param name the parameter name of this number to be displayed in the potential exception message
     * @throws IllegalArgumentException if n is zero or less
     */
    public static void e(long n, String name) {
        // The long counterpart of d(int, String): zero and negatives throw.
        if (n <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + n);
        }
    }
}
